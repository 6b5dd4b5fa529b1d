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

/**
 * Shows one course's details, fetched from the URL passed in the "urlValue" extra, as seven
 * icon-label-value rows appended under linearLayout2.
 */
public class Courses extends AppCompatActivity {

    private LinearLayout linearLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        linearLayout2 = findViewById(R.id.linearLayout2);

        // Retrieve the URL from the Intent
        String phpUrl = getIntent().getStringExtra("urlValue");

        // Execute the data retrieval task
        RetrieveDataTask task = new RetrieveDataTask();
        // The fetch runs off the main thread. All views are built in onPostExecute, which runs on
        // the UI thread once the fetch finishes.
        task.execute(phpUrl);

    }
    /**
     * Downloads the whole response body as one string and then turns it into the course rows.
     */
    private class RetrieveDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // This stays empty on a non-200 status or on any IOException, so onPostExecute gets ""
            // and never null.
            String response = "";
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line breaks and none are added back, so "A,B\nC" arrives
                        // as "A,BC". A field must not be split across lines.
                        response += line;
                    }
                    reader.close();
                }
            } catch (IOException e) {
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
            if (data.length < 7) {
                Toast.makeText(Courses.this, "Could not load the course details", Toast.LENGTH_LONG).show();
                return;
            }

            // Each row is a horizontal LinearLayout holding an icon, a bold label and a value. The
            // name row has no label.
            TextView icourseNames = new TextView(Courses.this);
            ImageView icon1 =new ImageView(Courses.this);
            TextView hours = new TextView(Courses.this);
            TextView hoursText = new TextView(Courses.this);
            ImageView icon2 =new ImageView(Courses.this);
            TextView duration = new TextView(Courses.this);
            TextView durationText = new TextView(Courses.this);
            ImageView icon3 =new ImageView(Courses.this);
            TextView quantity = new TextView(Courses.this);
            TextView quantityText = new TextView(Courses.this);
            ImageView icon4 =new ImageView(Courses.this);
            TextView users = new TextView(Courses.this);
            TextView usersText = new TextView(Courses.this);
            ImageView icon5 =new ImageView(Courses.this);
            TextView stars = new TextView(Courses.this);
            TextView starsText = new TextView(Courses.this);
            ImageView icon6 =new ImageView(Courses.this);
            LinearLayout linearLayout3 = new LinearLayout(Courses.this);
            LinearLayout linearLayout4 = new LinearLayout(Courses.this);
            LinearLayout linearLayout5 = new LinearLayout(Courses.this);
            LinearLayout linearLayout6 = new LinearLayout(Courses.this);
            LinearLayout linearLayout7 = new LinearLayout(Courses.this);
            LinearLayout linearLayout8 = new LinearLayout(Courses.this);
            LinearLayout linearLayout9 = new LinearLayout(Courses.this);
            // setPadding and the icon sizes below are raw pixels, while text sizes are in sp.
            // Spacing and text therefore scale differently across screen densities.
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



            icon1.setImageResource(R.drawable.istm);
            // The course icon is 200x200 px. The row icons are 50x50, except the two fee icons at
            // 60x60.
            LinearLayout.LayoutParams icon1Params = new LinearLayout.LayoutParams(200, 200);
            icon1.setLayoutParams(icon1Params);

            icourseNames.setText(data[0]);
            icourseNames.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            icourseNames.setTypeface(null, Typeface.BOLD);
            icourseNames.setPadding(30,0,0,0);
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // This one params object is shared by icourseNames, hoursText and durationText, so
            // changing it changes all three.
            textViewParams.gravity = Gravity.CENTER;
            icourseNames.setLayoutParams(textViewParams);

            icon2.setImageResource(R.drawable.eligibility);
            LinearLayout.LayoutParams icon2Params = new LinearLayout.LayoutParams(50, 50);
            icon2.setLayoutParams(icon2Params);
            // The label text, not the variable name, says what this row shows: data[1] is the
            // level.
            hours.setText("Level:");
            hours.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            hours.setPadding(20,0,0,0);
            hours.setTypeface(null,Typeface.BOLD);

            hoursText.setText(data[1]);
            hoursText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            hoursText.setPadding(20,0,0,0);
            hoursText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            hoursText.setLayoutParams(textViewParams);

            icon3.setImageResource(R.drawable.duration);
            LinearLayout.LayoutParams icon3Params = new LinearLayout.LayoutParams(50, 50);
            icon3.setLayoutParams(icon3Params);

            // This row shows data[2], the fast track duration.
            duration.setText("Fast Track Duration:");
            duration.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            duration.setPadding(20,0,0,0);
            duration.setTypeface(null,Typeface.BOLD);

            durationText.setText(data[2]);
            durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            durationText.setPadding(20,0,0,0);
            durationText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            durationText.setLayoutParams(textViewParams);

            // Both duration rows reuse the same drawable.
            icon4.setImageResource(R.drawable.duration);
            LinearLayout.LayoutParams icon4Params = new LinearLayout.LayoutParams(50, 50);
            icon4.setLayoutParams(icon4Params);

            // This row shows data[3], the regular duration, despite the variable name.
            quantity.setText("Regular Duration:");
            quantity.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            quantity.setPadding(20,0,0,0);
            quantity.setTypeface(null,Typeface.BOLD);

            quantityText.setText(data[3]);
            quantityText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            quantityText.setPadding(20,0,0,0);
            LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams2.gravity = Gravity.CENTER;
            quantityText.setLayoutParams(textViewParams2);

            icon5.setImageResource(R.drawable.interview);
            LinearLayout.LayoutParams icon5Params = new LinearLayout.LayoutParams(50, 50);
            icon5.setLayoutParams(icon5Params);

            // This row shows data[4], the eligibility.
            users.setText("Eligibility:");
            users.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            users.setPadding(20,0,0,0);
            users.setTypeface(null,Typeface.BOLD);

            usersText.setText(data[4]);
            usersText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            usersText.setPadding(20,0,0,0);
            LinearLayout.LayoutParams textViewParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams3.gravity = Gravity.CENTER;
            usersText.setLayoutParams(textViewParams3);

            icon6.setImageResource(R.drawable.rupee);
            LinearLayout.LayoutParams icon6Params = new LinearLayout.LayoutParams(60, 60);
            icon6.setLayoutParams(icon6Params);

            // This row shows data[5], the fee for Indian students. data[6], the foreign fee, goes
            // in the last row.
            stars.setText("Fees For Indian Students:");
            stars.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            stars.setPadding(20,0,0,0);
            stars.setTypeface(null,Typeface.BOLD);

            starsText.setText(data[5]);
            starsText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            starsText.setPadding(20,0,0,0);
            LinearLayout.LayoutParams textViewParams4 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams4.gravity = Gravity.CENTER;
            starsText.setLayoutParams(textViewParams4);

            ImageView imageView = new ImageView(Courses.this);
            imageView.setImageResource(R.drawable.dollar);
            LinearLayout.LayoutParams icon7Params = new LinearLayout.LayoutParams(60, 60);


            TextView textView = new TextView(Courses.this);
            textView.setText("Fees For Foriegn Students:");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setPadding(20, 0, 0, 0);
            textView.setTypeface(null, Typeface.BOLD);

            TextView textView2 = new TextView(Courses.this);
            textView2.setText(data[6]);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView2.setPadding(20, 0, 0, 0);
            LinearLayout.LayoutParams textViewParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            textViewParams5.gravity = Gravity.CENTER;
            textView2.setLayoutParams(textViewParams5);

            // The dollar icon shares the rupee icon's 60x60 params
            imageView.setLayoutParams(icon6Params);

            // Add the horizontal LinearLayout to the linearLayout
            linearLayout2.addView(linearLayout3);
            linearLayout2.addView(linearLayout4);
            linearLayout2.addView(linearLayout5);
            linearLayout2.addView(linearLayout6);
            linearLayout2.addView(linearLayout7);
            linearLayout2.addView(linearLayout8);
            linearLayout2.addView(linearLayout9);
            // Within each row, children appear left to right in the order added here. Rows appear
            // top to bottom in the order they were added to linearLayout2.
            linearLayout3.addView(icon1);
            linearLayout3.addView(icourseNames);
            linearLayout4.addView(icon2);
            linearLayout4.addView(hours);
            linearLayout4.addView(hoursText);
            linearLayout5.addView(icon3);
            linearLayout5.addView(duration);
            linearLayout5.addView(durationText);
            linearLayout6.addView(icon4);
            linearLayout6.addView(quantity);
            linearLayout6.addView(quantityText);
            linearLayout7.addView(icon5);
            linearLayout7.addView(users);
            linearLayout7.addView(usersText);
            linearLayout8.addView(icon6);
            linearLayout8.addView(stars);
            linearLayout8.addView(starsText);
            linearLayout9.addView(imageView);
            linearLayout9.addView(textView);
            linearLayout9.addView(textView2);
        }

    }
}
