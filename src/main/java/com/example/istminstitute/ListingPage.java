/*
 * Lists the courses stored locally for one course level and opens CourseDetails for the course the
 * user taps. onCreate reads the level from the "urlValue" extra and queries the courses table
 * through DBHelper for rows whose level column equals it. It then adds one card per row to
 * linearLayout3. Each card shows the book icon beside the course name and passes that name on to
 * CourseDetails, again under "urlValue".
 */
package com.example.istminstitute;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class ListingPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_page);

        LinearLayout linearLayout = findViewById(R.id.linearLayout3);
        Intent intent = getIntent();
        // The same "urlValue" key is reused outgoing below, where it carries a course name instead
        // of a level.
        String level = intent.getStringExtra("urlValue");


        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                "course_name"
        };

        // The level is bound through the "?" placeholder rather than being concatenated, so its
        // text is never parsed as SQL.
        String selection = DBHelper.COLUMN_LEVEL + " = ?";
        String[] selectionArgs = { level };

        Cursor cursor = db.query(
                "courses",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        // When no rows match, moveToFirst returns false and the container stays empty, with no
        // message shown.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Get course name from the cursor
                String courseName = cursor.getString(cursor.getColumnIndexOrThrow("course_name"));


                // Create the TextView and ImageView for this course
                TextView textView = new TextView(this);
                ImageView imageView = new ImageView(this);

                CardView cardView = new CardView(this);
                // These radius, elevation, margin and padding numbers are raw pixels, not dp, so
                // they look smaller on denser screens.
                cardView.setRadius(8);
                cardView.setCardElevation(4);
                cardView.setUseCompatPadding(true);
                LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                cardLayoutParams.setMargins(16, 16, 16, 16); // Adjust margin as needed
                cardView.setLayoutParams(cardLayoutParams);

                LinearLayout childLinearLayout = new LinearLayout(this);
                childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                childLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                // Set properties for ImageView
                imageView.setImageResource(R.drawable.book);
                // 150 by 150 pixels, with 16 pixels of padding inside, which leaves 118 pixels for
                // the drawable itself.
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        150, // width
                        150  // height
                );
                imageView.setPadding(16, 16, 16, 16);
                imageView.setLayoutParams(imageParams);

                // Set properties for TextView
                textView.setText(courseName);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setId(R.id.cname);
                textView.setPadding(16, 16, 16, 16);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // gravity here centres the text within the horizontal row, vertically next to the
                // 150-pixel icon.
                textParams.gravity = Gravity.CENTER; // Center
                textView.setLayoutParams(textParams);

                // Add views to the container layout
                linearLayout.addView(cardView);
                cardView.addView(childLinearLayout);
                childLinearLayout.addView(imageView); // Add ImageView first
                childLinearLayout.addView(textView);  // Add TextView next

                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Handle the click event here
                        Intent detailsIntent = new Intent(ListingPage.this, CourseDetails.class);
                        // courseName is a fresh local on each pass of the loop, so every card's
                        // listener sends its own course name.
                        detailsIntent.putExtra("urlValue", courseName);
                        startActivity(detailsIntent);
                    }
                });
            } while (cursor.moveToNext());
        }
        // Closing the cursor releases its window once all the cards have been built; the listeners
        // only keep the name strings.
        cursor.close();
    }
}
