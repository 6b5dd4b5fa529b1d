/*
 * Downloads a course list from the URL passed in the "urlValue" extra and shows each course as a
 * tappable card. onCreate starts a RetrieveDataTask; doInBackground fetches the response body off
 * the main thread, and onPostExecute, back on the main thread, splits it on "@" into alternating
 * name and value items and builds one card per pair inside linearLayout3. Tapping a card shows the
 * pair's second item in a toast and opens Courses with that item as its own "urlValue" extra.
 */
package com.example.istminstitute;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CourseList extends AppCompatActivity {
    private LinearLayout linearLayout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);

        linearLayout3 = findViewById(R.id.linearLayout3);

        String phpFileUrl = getIntent().getStringExtra("urlValue");

        // Create and execute an AsyncTask to retrieve data from the PHP file
        RetrieveDataTask task = new RetrieveDataTask();
        // The download must not run on the main thread, so it is handed to the task; onCreate
        // returns before any cards exist.
        task.execute(phpFileUrl);
    }

    /**
     * Takes the URL string as its single parameter, reports no progress and returns the whole
     * response body as one string.
     */
    private class RetrieveDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Starts empty, so a non-200 response or an IOException both produce an empty result.
            String data = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Any status other than 200 skips reading and returns the empty string.
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    // readLine drops line breaks and lines are joined with nothing between them,
                    // so "A@a\nB@b" arrives as "A@aB@b" and the split below yields "A", "aB", "b".
                    while ((line = reader.readLine()) != null) {
                        data += line;
                    }
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            // An empty result comes from a failed download and gets a message instead of cards.
            if (result.isEmpty()) {
                Toast.makeText(CourseList.this, "Could not load the courses", Toast.LENGTH_LONG).show();
            }
            // Items come in pairs: course name followed by its URL value
            String[] items = result.split("@");
            int k = items.length;
            // The bound k - 1 makes sure items[i + 1] exists; with "A@a@B@b@C" k is 5, cards are
            // made for i = 0 and 2, and the unpaired "C" is dropped.
            for (int i = 0; i < k - 1; i += 2) {
                TextView courseName = new TextView(CourseList.this);
                // Never attached to the layout; it only carries this pair's value so the click
                // listener can read it back later.
                TextView urlvalue = new TextView(CourseList.this);
                ImageView imageView = new ImageView(CourseList.this);
                CardView cardView = new CardView(CourseList.this);
                cardView.setRadius(8); // Set the corner radius
                cardView.setCardElevation(4); // Set the card elevation (shadow)
                // Compat padding reserves room for the shadow inside the card's bounds on every
                // API level.
                cardView.setUseCompatPadding(true); // Enable compatibility padding

                LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                cardLayoutParams.setMargins(16, 16, 16, 16); // Set margins for the CardView
                cardView.setLayoutParams(cardLayoutParams);

                LinearLayout childLinearLayout = new LinearLayout(CourseList.this);
                childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                childLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));

                imageView.setImageResource(R.drawable.book);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(150, 150);
                imageView.setPadding(16, 16, 16, 16); // Add padding around the image
                imageView.setLayoutParams(imageParams);

                courseName.setText(items[i]);
                courseName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                courseName.setTypeface(null, Typeface.BOLD);
                // Every card title gets this same id, so a lookup by R.id.cname inside
                // linearLayout3 finds just one of them.
                courseName.setId(R.id.cname);

                urlvalue.setText(items[i + 1]);

                LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                textParams2.gravity = Gravity.CENTER;
                courseName.setLayoutParams(textParams2);

                // Cards are appended in the order the pairs arrive, so the server's order is the
                // on-screen order.
                linearLayout3.addView(cardView);
                cardView.addView(childLinearLayout);
                childLinearLayout.addView(imageView);
                childLinearLayout.addView(courseName);

                // Set a click listener to handle the card click
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrieve the urlvalue for the clicked card

                        String urlValue = urlvalue.getText().toString();
                        Toast.makeText(CourseList.this,urlValue,Toast.LENGTH_LONG).show();

                        // Start the destination activity and pass the urlValue as an intent extra
                        Intent intent = new Intent(CourseList.this, Courses.class);
                        intent.putExtra("urlValue", urlValue);
                        startActivity(intent);

                    }
                });
            }
        }
    }
}
