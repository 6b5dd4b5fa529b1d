/*
 * Shows one course's details, looked up in the local SQLite database by the name passed in the
 * "urlValue" intent extra. It reads the first matching row of the courses table, then builds the
 * screen in code: a header row with a logo and the course name, followed by six rows (level,
 * regular duration, fast-track duration, eligibility and two fee rows), each made of an icon, a
 * bold label and a value, appended in that order to linearLayout2. If no row matches, nothing is
 * added and the container stays empty. The cursor and database are closed only after every value
 * has been read.
 */
package com.example.istminstitute;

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

public class CourseDetails extends AppCompatActivity {
    /**
     * Container from the layout that receives every row built in onCreate; rows appear top to
     * bottom in the order they are added.
     */
    private LinearLayout linearLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);

        linearLayout2 = findViewById(R.id.linearLayout2);

        // Get the course name from the intent
        String selectedCourse = getIntent().getStringExtra("urlValue");

        // Fetch the course details from the database
        DBHelper dbHelper = new DBHelper(this);
        // Only a single SELECT runs, so a readable handle is enough.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Define the columns you want to retrieve
        String[] projection = {
                "course_name",
                "duration",
                "fasttrack_duration",
                "eligibility",
                "fees_inr",
                "fees_rs",
                "level"
        };

        // Define the selection criteria
        String selection = DBHelper.COLUMN_COURSE_NAME + " = ?";
        // The name is bound to the ? placeholder as a value, so names containing quotes or other
        // SQL characters are matched literally.
        String[] selectionArgs = { selectedCourse };

        // Perform the query
        Cursor cursor = db.query(
                "courses",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        // Check if a course was found
        if (cursor.moveToFirst()) {
            // Extract the data from the cursor
            String courseName = cursor.getString(cursor.getColumnIndexOrThrow("course_name"));
            String duration = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
            String fasttrackDuration = cursor.getString(cursor.getColumnIndexOrThrow("fasttrack_duration"));
            String eligibility = cursor.getString(cursor.getColumnIndexOrThrow("eligibility"));
            // Fee and duration columns are read as strings, so whatever text the table holds is
            // shown unchanged, units included.
            String feesInr = cursor.getString(cursor.getColumnIndexOrThrow("fees_inr"));
            String feesRs = cursor.getString(cursor.getColumnIndexOrThrow("fees_rs"));
            String level = cursor.getString(cursor.getColumnIndexOrThrow("level"));



            // All views are created in code with the activity as context; none of them exist in
            // the layout XML.
            TextView TVcourseName = new TextView(CourseDetails.this);
            ImageView IVistm = new ImageView(CourseDetails.this);



            LinearLayout linearLayout3 = new LinearLayout(CourseDetails.this);
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            // setPadding and the fixed LayoutParams sizes below are raw pixels, not dp, so these
            // gaps and icons look smaller on denser screens.
            linearLayout3.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            IVistm.setImageResource(R.drawable.istm);
            // A fixed 200 by 200 pixel logo; it sets the height of the header row, and the title
            // is centred against it.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(200, 200);
            IVistm.setLayoutParams(imageParams);



            TVcourseName.setText(courseName);
            TVcourseName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            TVcourseName.setTypeface(null, Typeface.BOLD);
            TVcourseName.setPadding(20, 0, 0, 0); // Padding left

            // This one LayoutParams object is reused later for the level and regular-duration
            // values, so changing it here changes all three views.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width WRAP_CONTENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            );
            // In a horizontal LinearLayout only the vertical part of this gravity takes effect, so
            // the title is centred vertically beside the logo.
            textParams.gravity = Gravity.CENTER; // Center the text
            TVcourseName.setLayoutParams(textParams);

            // The row is attached to the container before its children are added; the order of the
            // icon and then the title decides left-to-right placement.
            linearLayout2.addView(linearLayout3);
            linearLayout3.addView(IVistm);
            linearLayout3.addView(TVcourseName);


            TextView TVlevel1 = new TextView(CourseDetails.this);
            TextView TVlevel2 = new TextView(CourseDetails.this);
            ImageView imageView = new ImageView(CourseDetails.this);



            // Each detail row repeats the same pattern: a horizontal full-width row with 20 pixels
            // of padding above and below, holding a 50 pixel icon, a 20 sp bold label and an 18 sp
            // value.
            LinearLayout linearLayout4 = new LinearLayout(CourseDetails.this);
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout4.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            imageView.setImageResource(R.drawable.eligibility);
            // The level row shows the eligibility drawable as its icon.
            LinearLayout.LayoutParams levelImageParams = new LinearLayout.LayoutParams(50, 50);
            imageView.setLayoutParams(levelImageParams);



            TVlevel1.setText("Level:");
            TVlevel1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TVlevel1.setPadding(20, 0, 0, 0); // Padding left
            TVlevel1.setTypeface(null, Typeface.BOLD);

            // If the level column is NULL, getString returns null and the value view shows no
            // text.
            TVlevel2.setText(level);
            TVlevel2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TVlevel2.setPadding(20, 0, 0, 0); // Padding left
            TVlevel2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Shares the header's textParams, so this value is also centred vertically in its row.
            TVlevel2.setLayoutParams(textParams);

            linearLayout2.addView(linearLayout4);
            linearLayout4.addView(imageView);
            linearLayout4.addView(TVlevel1);
            linearLayout4.addView(TVlevel2);



            TextView TVduration1 = new TextView(CourseDetails.this);
            TextView TVduration2 = new TextView(CourseDetails.this);
            ImageView imageView4 = new ImageView(CourseDetails.this);



            LinearLayout linearLayout5 = new LinearLayout(CourseDetails.this);
            linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout5.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            imageView4.setImageResource(R.drawable.duration);
            LinearLayout.LayoutParams durationImageParams = new LinearLayout.LayoutParams(50, 50);
            imageView4.setLayoutParams(durationImageParams);



            TVduration1.setText("Regular Duration:");
            TVduration1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TVduration1.setPadding(20, 0, 0, 0); // Padding left
            TVduration1.setTypeface(null, Typeface.BOLD);

            // If the duration column is NULL, getString returns null and the value view shows no
            // text.
            TVduration2.setText(duration);
            TVduration2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TVduration2.setPadding(20, 0, 0, 0); // Padding left
            TVduration2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Also reuses textParams; any later change to that object affects the header title,
            // the level value and this view together.
            TVduration2.setLayoutParams(textParams);

            linearLayout2.addView(linearLayout5);
            linearLayout5.addView(imageView4);
            linearLayout5.addView(TVduration1);
            linearLayout5.addView(TVduration2);



            TextView TVftduration1 = new TextView(CourseDetails.this);
            TextView TVftduration2 = new TextView(CourseDetails.this);
            ImageView imageView5 = new ImageView(CourseDetails.this);



            LinearLayout linearLayout6 = new LinearLayout(CourseDetails.this);
            linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout6.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            // The fast-track row reuses the same duration icon as the row above.
            imageView5.setImageResource(R.drawable.duration);
            LinearLayout.LayoutParams ftDurationImageParams = new LinearLayout.LayoutParams(50, 50);
            imageView5.setLayoutParams(ftDurationImageParams);



            TVftduration1.setText("Fast Track Duration:");
            TVftduration1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TVftduration1.setPadding(20, 0, 0, 0); // Padding left
            TVftduration1.setTypeface(null, Typeface.BOLD);

            TVftduration2.setText(fasttrackDuration);
            TVftduration2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TVftduration2.setPadding(20, 0, 0, 0); // Padding left

            // Same settings as textParams, but a separate object, so this view's layout can change
            // without touching the header or the level and duration values.
            LinearLayout.LayoutParams textParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width WRAP_CONTENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            );
            textParams3.gravity = Gravity.CENTER; // Center the text
            TVftduration2.setLayoutParams(textParams3);

            linearLayout2.addView(linearLayout6);
            linearLayout6.addView(imageView5);
            linearLayout6.addView(TVftduration1);
            linearLayout6.addView(TVftduration2);



            TextView TVeligibility1 = new TextView(CourseDetails.this);
            TextView TVeligibility2 = new TextView(CourseDetails.this);
            ImageView imageView6 = new ImageView(CourseDetails.this);



            LinearLayout linearLayout7 = new LinearLayout(CourseDetails.this);
            linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout7.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            // The eligibility row shows the interview drawable as its icon.
            imageView6.setImageResource(R.drawable.interview);
            LinearLayout.LayoutParams eligibilityImageParams = new LinearLayout.LayoutParams(50, 50);
            imageView6.setLayoutParams(eligibilityImageParams);



            TVeligibility1.setText("Eligibility:");
            TVeligibility1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TVeligibility1.setPadding(20, 0, 0, 0); // Padding left
            TVeligibility1.setTypeface(null, Typeface.BOLD);

            TVeligibility2.setText(eligibility);
            TVeligibility2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TVeligibility2.setPadding(20, 0, 0, 0); // Padding left

            // Separate params object with the same wrap-content size and vertical centring as the
            // other value views.
            LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width WRAP_CONTENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            );
            textParams2.gravity = Gravity.CENTER; // Center the text
            TVeligibility2.setLayoutParams(textParams2);

            linearLayout2.addView(linearLayout7);
            linearLayout7.addView(imageView6);
            linearLayout7.addView(TVeligibility1);
            linearLayout7.addView(TVeligibility2);



            TextView TVrupees1 = new TextView(CourseDetails.this);
            TextView TVrupees2 = new TextView(CourseDetails.this);
            ImageView imageView7 = new ImageView(CourseDetails.this);



            LinearLayout linearLayout8 = new LinearLayout(CourseDetails.this);
            linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout8.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout8.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            imageView7.setImageResource(R.drawable.rupee);
            LinearLayout.LayoutParams rupeesImageParams = new LinearLayout.LayoutParams(50, 50);
            imageView7.setLayoutParams(rupeesImageParams);



            TVrupees1.setText("Fees For Indian Students:");
            TVrupees1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TVrupees1.setPadding(20, 0, 0, 0); // Padding left
            TVrupees1.setTypeface(null, Typeface.BOLD);

            // Indian student fees come from the fees_inr column and are shown as stored.
            TVrupees2.setText(feesInr);
            TVrupees2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TVrupees2.setPadding(20, 0, 0, 0); // Padding left

            LinearLayout.LayoutParams textParams4 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width WRAP_CONTENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            );
            textParams4.gravity = Gravity.CENTER; // Center the text
            TVrupees2.setLayoutParams(textParams4);

            linearLayout2.addView(linearLayout8);
            linearLayout8.addView(imageView7);
            linearLayout8.addView(TVrupees1);
            linearLayout8.addView(TVrupees2);



            TextView TVdollor1 = new TextView(CourseDetails.this);
            TextView TVdollor2 = new TextView(CourseDetails.this);
            ImageView imageView8 = new ImageView(CourseDetails.this);



            LinearLayout linearLayout9 = new LinearLayout(CourseDetails.this);
            linearLayout9.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout9.setPadding(0, 20, 0, 20); // Padding top and bottom
            linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Width MATCH_PARENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            ));



            imageView8.setImageResource(R.drawable.dollar);
            // The dollar icon is 60 pixels, slightly larger than the 50 pixel icons in the other
            // rows.
            LinearLayout.LayoutParams dollorImageParams = new LinearLayout.LayoutParams(60, 60);
            imageView8.setLayoutParams(dollorImageParams);



            TVdollor1.setText("Fees For Foriegn Students:");
            TVdollor1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            TVdollor1.setPadding(20, 0, 0, 0); // Padding left
            TVdollor1.setTypeface(null, Typeface.BOLD);

            // The foreign-student row shows the fees_rs column.
            TVdollor2.setText(feesRs);
            TVdollor2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            TVdollor2.setPadding(20, 0, 0, 0); // Padding left

            LinearLayout.LayoutParams textParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // Width WRAP_CONTENT
                    LinearLayout.LayoutParams.WRAP_CONTENT  // Height WRAP_CONTENT
            );
            textParams5.gravity = Gravity.CENTER; // Center the text
            TVdollor2.setLayoutParams(textParams5);

            linearLayout2.addView(linearLayout9);
            linearLayout9.addView(imageView8);
            linearLayout9.addView(TVdollor1);
            linearLayout9.addView(TVdollor2);
        }

        // Runs whether or not a row was found, once every string has been read into local
        // variables and the views no longer need the cursor.
        cursor.close();
        // The helper is local to onCreate, so this database handle is opened and closed on each
        // creation of the screen.
        db.close();
    }
}
