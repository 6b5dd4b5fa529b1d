/*
 * Fetches one course's details from the URL passed in the launching intent's "urlValue" extra and
 * shows them as rows of icon, label and value. onCreate binds linearLayout2 and then starts
 * RetrieveDataTask. Its doInBackground reads the whole response body off the main thread. Its
 * onPostExecute runs back on the UI thread, splits the text on commas and appends seven horizontal
 * rows to linearLayout2. The only state shared between the activity and the task is the
 * linearLayout2 field, which must be set before the task runs.
 */
package com.example.istminstitute;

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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Courses extends AppCompatActivity {

    /**
     * Vertical container that receives the rows. It is assigned in onCreate before the task
     * starts, because onPostExecute adds to it. Each successful result appends seven more rows,
     * and nothing here removes old ones.
     */
    private LinearLayout linearLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        // This lookup has to come after setContentView, or findViewById has no layout to search
        // and returns null.
        linearLayout2 = findViewById(R.id.linearLayout2);

        // Retrieve the URL from the Intent
        String phpUrl = getIntent().getStringExtra("urlValue");

        // Execute the data retrieval task
        RetrieveDataTask task = new RetrieveDataTask();
        // The task runs once per activity creation, so a recreated activity fetches again and
        // builds its rows afresh.
        task.execute(phpUrl);

    }
    /**
     * The String parameter is the URL and the String result is the body text. The class is
     * non-static so it can reach linearLayout2 and use Courses.this as the Context for new views
     * and the Toast.
     */
    private class RetrieveDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Starts empty so that a non-200 status or an exception before any read returns "".
            // onPostExecute then sees fewer than seven fields and shows its message.
            String response = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Asking for the response code sends the request, a GET by default. Any status
                // other than 200 leaves response empty and skips reading the body.
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line terminators and the lines are joined with nothing
                        // between them, so "a,b\nc" becomes "a,bc". A line break never separates
                        // two fields.
                        response += line;
                    }
                    reader.close();
                }
            } catch (IOException e) {
                // An exception in the middle of reading still returns the lines appended so far,
                // so a cut-off body can reach onPostExecute with fewer than seven fields.
                e.printStackTrace();
            }
            return response;
        }

        /**
         * The response must hold at least seven comma-separated fields, read as indexes 0 to 6:
         * name, level, fast track duration, regular duration, eligibility, Indian fees, foreign
         * fees. split drops trailing empty fields, so "a,b,,," gives only two. An empty response
         * gives a single empty field. With fewer than seven, a message is shown and no row is
         * added.
         */
        @Override
        protected void onPostExecute(String result) {
            // Handle the response data

            String[] data = result.split(",");
            // Only indexes 0 to 6 are read, so extra fields are ignored. A body with eight fields
            // shows the first seven.
            if (data.length < 7) {
                Toast.makeText(Courses.this, "Could not load the course details", Toast.LENGTH_LONG).show();
                return;
            }

            // All views are created fresh on each call and attached to linearLayout2 only at the
            // end, after every field has been read.
            TextView courseName = new TextView(Courses.this);
            ImageView icon1 =new ImageView(Courses.this);
            TextView levelLabel = new TextView(Courses.this);
            TextView levelText = new TextView(Courses.this);
            ImageView icon2 =new ImageView(Courses.this);
            TextView fastTrackLabel = new TextView(Courses.this);
            TextView fastTrackText = new TextView(Courses.this);
            ImageView icon3 =new ImageView(Courses.this);
            TextView regularLabel = new TextView(Courses.this);
            TextView regularText = new TextView(Courses.this);
            ImageView icon4 =new ImageView(Courses.this);
            TextView eligibilityLabel = new TextView(Courses.this);
            TextView eligibilityText = new TextView(Courses.this);
            ImageView icon5 =new ImageView(Courses.this);
            TextView indianFeesLabel = new TextView(Courses.this);
            TextView indianFeesText = new TextView(Courses.this);
            ImageView icon6 =new ImageView(Courses.this);
            LinearLayout linearLayout3 = new LinearLayout(Courses.this);
            LinearLayout linearLayout4 = new LinearLayout(Courses.this);
            LinearLayout linearLayout5 = new LinearLayout(Courses.this);
            LinearLayout linearLayout6 = new LinearLayout(Courses.this);
            LinearLayout linearLayout7 = new LinearLayout(Courses.this);
            LinearLayout linearLayout8 = new LinearLayout(Courses.this);
            LinearLayout linearLayout9 = new LinearLayout(Courses.this);
            // Each of the seven rows is set up the same way: horizontal, full width, as tall as
            // its content, with 20 pixels of padding above and below. The sizes passed to
            // setPadding and LayoutParams in this method are raw pixels, so they look different on
            // screens of different density.
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout3.setPadding(0,20,0,20);
            linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout4.setPadding(0,20,0,20);
            linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout5.setPadding(0,20,0,20);
            linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout6.setPadding(0,20,0,20);
            linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout7.setPadding(0,20,0,20);
            linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout8.setPadding(0,20,0,20);
            linearLayout8.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            linearLayout9.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout9.setPadding(0,20,0,20);
            linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));



            // The course icon is 200 by 200 pixels, four times the side of the 50-pixel row icons,
            // so it sets the height of the name row.
            icon1.setImageResource(R.drawable.istm);
            LinearLayout.LayoutParams icon1Params = new LinearLayout.LayoutParams(200, 200);
            icon1.setLayoutParams(icon1Params);

            // Fields are shown exactly as split, spaces included. For example, "Java, Basic" puts
            // " Basic" into levelText with a leading space.
            courseName.setText(data[0]);
            courseName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            courseName.setTypeface(null, Typeface.BOLD);
            courseName.setPadding(30,0,0,0);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // This one params object is shared by courseName, levelText and fastTrackText, so
            // changing it changes all three.
            textViewParams.gravity = Gravity.CENTER;
            courseName.setLayoutParams(textViewParams);

            // 50 by 50 pixels, the same size used for icon3, icon4 and icon5.
            icon2.setImageResource(R.drawable.eligibility);
            LinearLayout.LayoutParams icon2Params = new LinearLayout.LayoutParams(50, 50);
            icon2.setLayoutParams(icon2Params);
            // This row shows data[1], the level.
            levelLabel.setText("Level:");
            levelLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            levelLabel.setPadding(20,0,0,0);
            levelLabel.setTypeface(null,Typeface.BOLD);

            // Shown at 18sp while the labels use 20sp bold, which sets value text apart from its
            // label.
            levelText.setText(data[1]);
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            levelText.setPadding(20,0,0,0);
            levelText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            levelText.setLayoutParams(textViewParams);

            // The fast track and regular rows both use the duration drawable.
            icon3.setImageResource(R.drawable.duration);
            LinearLayout.LayoutParams icon3Params = new LinearLayout.LayoutParams(50, 50);
            icon3.setLayoutParams(icon3Params);

            fastTrackLabel.setText("Fast Track Duration:");
            fastTrackLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            fastTrackLabel.setPadding(20,0,0,0);
            fastTrackLabel.setTypeface(null,Typeface.BOLD);

            // data[2] is the fast track duration. Because fastTrackText shares textViewParams, it
            // is centred the same way as courseName and levelText.
            fastTrackText.setText(data[2]);
            fastTrackText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            fastTrackText.setPadding(20,0,0,0);
            fastTrackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            fastTrackText.setLayoutParams(textViewParams);

            icon4.setImageResource(R.drawable.duration);
            LinearLayout.LayoutParams icon4Params = new LinearLayout.LayoutParams(50, 50);
            icon4.setLayoutParams(icon4Params);

            // This row shows data[3], the regular duration.
            regularLabel.setText("Regular Duration:");
            regularLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            regularLabel.setPadding(20,0,0,0);
            regularLabel.setTypeface(null,Typeface.BOLD);

            regularText.setText(data[3]);
            regularText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            regularText.setPadding(20,0,0,0);
            // Unlike the level and fast track values, regularText gets its own params object, so
            // changing this one does not move the other views. Eligibility, Indian fees and
            // foreign fees below follow the same pattern.
            LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams2.gravity = Gravity.CENTER;
            regularText.setLayoutParams(textViewParams2);

            icon5.setImageResource(R.drawable.interview);
            LinearLayout.LayoutParams icon5Params = new LinearLayout.LayoutParams(50, 50);
            icon5.setLayoutParams(icon5Params);

            eligibilityLabel.setText("Eligibility:");
            eligibilityLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            eligibilityLabel.setPadding(20,0,0,0);
            eligibilityLabel.setTypeface(null,Typeface.BOLD);

            // data[4], the eligibility text, is centred in its row through textViewParams3.
            eligibilityText.setText(data[4]);
            eligibilityText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            eligibilityText.setPadding(20,0,0,0);
            LinearLayout.LayoutParams textViewParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams3.gravity = Gravity.CENTER;
            eligibilityText.setLayoutParams(textViewParams3);

            icon6.setImageResource(R.drawable.rupee);
            // 60 by 60 pixels, larger than the other row icons. The same object is later given to
            // the dollar icon, so both fee rows size their icons together.
            LinearLayout.LayoutParams icon6Params = new LinearLayout.LayoutParams(60, 60);
            icon6.setLayoutParams(icon6Params);

            indianFeesLabel.setText("Fees For Indian Students:");
            indianFeesLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            indianFeesLabel.setPadding(20,0,0,0);
            indianFeesLabel.setTypeface(null,Typeface.BOLD);

            // data[5] holds the Indian fees and is shown as plain text, with no parsing as a
            // number.
            indianFeesText.setText(data[5]);
            indianFeesText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            indianFeesText.setPadding(20,0,0,0);
            LinearLayout.LayoutParams textViewParams4 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams4.gravity = Gravity.CENTER;
            indianFeesText.setLayoutParams(textViewParams4);

            // This view holds the foreign fees row's icon. Its size is set further down, after the
            // foreign fees views are built.
            ImageView imageView = new ImageView(Courses.this);
            imageView.setImageResource(R.drawable.dollar);


            TextView foreignFeesLabel = new TextView(Courses.this);
            foreignFeesLabel.setText("Fees For Foriegn Students:");
            foreignFeesLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            foreignFeesLabel.setPadding(20, 0, 0, 0);
            foreignFeesLabel.setTypeface(null, Typeface.BOLD);

            TextView foreignFeesText = new TextView(Courses.this);
            // data[6] is the last field the guard above requires.
            foreignFeesText.setText(data[6]);
            foreignFeesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            foreignFeesText.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams textViewParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams5.gravity = Gravity.CENTER;
            foreignFeesText.setLayoutParams(textViewParams5);

            // The dollar icon shares the rupee icon's 60x60 params
            imageView.setLayoutParams(icon6Params);

            // Add the horizontal LinearLayout to the linearLayout
            linearLayout2.addView(linearLayout3);
            // The rows are added in this order, which fixes the top-to-bottom order: name, level,
            // fast track, regular, eligibility, Indian fees, foreign fees.
            linearLayout2.addView(linearLayout4);
            linearLayout2.addView(linearLayout5);
            linearLayout2.addView(linearLayout6);
            linearLayout2.addView(linearLayout7);
            linearLayout2.addView(linearLayout8);
            linearLayout2.addView(linearLayout9);
            // Within each row, the order of addView calls sets the left-to-right order: icon, then
            // label, then value. The name row has no label.
            linearLayout3.addView(icon1);
            linearLayout3.addView(courseName);
            linearLayout4.addView(icon2);
            linearLayout4.addView(levelLabel);
            linearLayout4.addView(levelText);
            linearLayout5.addView(icon3);
            linearLayout5.addView(fastTrackLabel);
            linearLayout5.addView(fastTrackText);
            linearLayout6.addView(icon4);
            linearLayout6.addView(regularLabel);
            linearLayout6.addView(regularText);
            linearLayout7.addView(icon5);
            linearLayout7.addView(eligibilityLabel);
            linearLayout7.addView(eligibilityText);
            linearLayout8.addView(icon6);
            linearLayout8.addView(indianFeesLabel);
            linearLayout8.addView(indianFeesText);
            // The foreign fees row is the last one filled, and it completes the seven rows the
            // guard on the field count allows for.
            linearLayout9.addView(imageView);
            linearLayout9.addView(foreignFeesLabel);
            linearLayout9.addView(foreignFeesText);
        }

    }
}
