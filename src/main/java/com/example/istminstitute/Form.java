/*
 * Collects an enquiry made of name, email, phone, cname, state, city, course level and course, and
 * posts it to the server's enquiry.php with Volley. onCreate binds the views and adds live checks
 * to the phone and email fields. It also chains two spinner pairs, so that picking a state reloads
 * the city list and picking a course level reloads the course list. The save button reads every
 * field at tap time, stops at the first missing value, and otherwise queues a POST on the shared
 * requestQueue. A reply that parses as a number opens Home with that number as the "id" extra, and
 * onDestroy stops the queue.
 */
package com.example.istminstitute;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class Form extends AppCompatActivity {

    /**
     * Text inputs bound in onCreate; cname has no live watcher, but the save button still requires
     * it like the other three.
     */
    EditText cname;
    EditText name;
    EditText emailid;
    EditText phone;

    /**
     * state drives the contents of city, and course_level drives course; each child spinner gets a
     * new adapter whenever its parent's selection changes.
     */
    Spinner state;
    Spinner city;
    Spinner course_level;
    Spinner course;

    Button save;

    // Built at the first valid tap and stopped when the screen is destroyed.
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_form);

        name = findViewById(R.id.name);
        emailid = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        state = findViewById(R.id.state);
        city =findViewById(R.id.city);
        course_level = findViewById(R.id.course_level);
        course = findViewById(R.id.course);
        cname = findViewById(R.id.cname);

        // The watcher runs after every edit to the phone field, so the hint appears while the user
        // is still typing.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = phone.getText().toString().trim();
                // A trimmed length of 9 or fewer shows the error, e.g. "98765" (5 characters); any
                // length of 10 or more passes this check, and non-digit characters are not looked
                // at here.
                if (phoneNumber.length() <= 9) {
                    phone.setError("Enter 10 Digit Mobile Number");
                }
            }
        });

        emailid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = emailid.getText().toString();
                if (!isValidEmail(email)) {
                    emailid.setError("Invalid email");
                }
            }
        });

        // The state names come from R.array.state; the same resource feeds the label comparisons
        // in the listener below.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.state, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(adapter);
        // A Spinner also reports its initial selection once laid out, so city receives an adapter
        // even before the user picks a state.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Matching is by exact display text, so the labels in R.array.state must equal
                // these literals character for character; any label not listed here falls through
                // to the cityStart list.
                String ValueSelect= adapterView.getItemAtPosition(position).toString();
                ArrayAdapter adapterc;
                if(ValueSelect.equals("Andhra Pradesh")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.Andhra, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Arunachal Pradesh")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.Arunachal, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Assam")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.assam_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Bihar")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.bihar_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Chhattisgarh")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.chhattisgarh_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Goa")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.goa_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Gujarat")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.gujarat_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Haryana")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.haryana_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Himachal Pradesh")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.himachal_pradesh_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Jharkhand")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.jharkhand_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Karnataka")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.karnataka_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Kerala")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.kerala_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Madhya Pradesh")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.madhya_pradesh_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Maharashtra")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.maharashtra_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Manipur")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.manipur_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Meghalaya")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.meghalaya_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Mizoram")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.mizoram_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Nagaland")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.nagaland_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Odisha")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.odisha_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Punjab")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.punjab_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Rajasthan")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.rajasthan_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Sikkim")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.sikkim_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Tamil Nadu")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.tamil_nadu_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Telangana")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.telangana_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Tripura")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.tripura_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Uttar Pradesh")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.uttar_pradesh_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("Uttarakhand")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.uttarakhand_districts, android.R.layout.simple_spinner_item);
                }
                else if(ValueSelect.equals("West Bengal")){
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.west_bengal_districts, android.R.layout.simple_spinner_item);
                }
                else{
                    adapterc = ArrayAdapter.createFromResource(Form.this, R.array.cityStart, android.R.layout.simple_spinner_item);
                }
                adapterc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting a new adapter resets city to its first item, so changing the state
                // discards the earlier city choice.
                city.setAdapter(adapterc);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Course levels come from R.array.course_level_values, and the listener maps each label to
        // that level's course list.
        ArrayAdapter adapter1 = ArrayAdapter.createFromResource(this, R.array.course_level_values, android.R.layout.simple_spinner_item);

        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        course_level.setAdapter(adapter1);
        course_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // As with states, the comparison is on exact label text; any unmatched label, such
                // as a first prompt entry, loads the courseStart list.
                String valueSelect = adapterView.getItemAtPosition(position).toString();
                ArrayAdapter adaptercc;
                if(valueSelect.equals("Doctorate")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.Doctorate, android.R.layout.simple_spinner_item);
                }
                else if(valueSelect.equals("Post Graduate")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.PG, android.R.layout.simple_spinner_item);
                }
                else if (valueSelect.equals("Graduate")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.UG, android.R.layout.simple_spinner_item);
                }
                else if (valueSelect.equals("Advance Diploma")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.AdvDiploma, android.R.layout.simple_spinner_item);
                }
                else if (valueSelect.equals("Diploma")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.Diploma, android.R.layout.simple_spinner_item);
                }
                else if (valueSelect.equals("Professional Courses")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.ProfCourse, android.R.layout.simple_spinner_item);
                }
                else if (valueSelect.equals("Advance Certificate")){
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.AdvCertificate, android.R.layout.simple_spinner_item);
                }
               else{
                    adaptercc = ArrayAdapter.createFromResource(Form.this, R.array.courseStart, android.R.layout.simple_spinner_item);
                }
                adaptercc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Replacing the adapter resets course to its first entry each time the level
                // changes.
                course.setAdapter(adaptercc);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        save = findViewById(R.id.save);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All eight values are copied into locals at tap time; getParams below reads these
                // captured strings, so edits made after tapping do not change a request that is
                // already queued.
                String s_name = name.getText().toString();
                String s_email = emailid.getText().toString();
                String s_phone = phone.getText().toString();
                String s_state = state.getSelectedItem().toString();
                String s_city = city.getSelectedItem().toString();
                String s_course_level = course_level.getSelectedItem().toString();
                String s_course = course.getSelectedItem().toString();
                String s_cname = cname.getText().toString();

                // Position 0 of state and course_level counts as no choice. city and course are
                // not checked by position, so whatever entry they show is sent as it is.
                int pos1 = state.getSelectedItemPosition();
                int pos2 = course_level.getSelectedItemPosition();

                // Checks run in this order and stop at the first failure, so each tap shows only
                // one error; e.g. with both name and email blank, only name is marked.
                if(s_name.isEmpty()){
                    name.setError("Field is required");
                } else if (s_email.isEmpty()) {
                    emailid.setError("Field is required");
                } else if (s_phone.isEmpty()) {
                    phone.setError("Field is required");
                } else if (s_cname.isEmpty()) {
                    cname.setError("Field is required");
                } else if (pos1 == 0) {
                    // getSelectedView returns the row inflated from simple_spinner_item, which is
                    // a TextView, and that is what lets this cast and setError work.
                    TextView sSelectedItemView = (TextView) state.getSelectedView();
                    sSelectedItemView.setError("Please select an option");
                    // Set the text color to red
                    sSelectedItemView.setTextColor(Color.RED);
                } else if (pos2 == 0) {
                    TextView cSelectedItemView = (TextView) course_level.getSelectedView();
                    cSelectedItemView.setError("Please select an option");
                    // Set the text color to red
                    cSelectedItemView.setTextColor(Color.RED);
                } else{
                    // Home.serverUrl supplies the base that "enquiry.php" is appended to, so that
                    // base must already end with a path separator for the URL to join correctly.
                    String url = Home.serverUrl(Form.this) + "enquiry.php";

                    // Volley sends the map from getParams as a form-encoded POST body and delivers
                    // the reply body as a String on the main thread.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(Form.this, response.trim(), Toast.LENGTH_SHORT).show();
                            // The reply must be a bare integer once trimmed, for example "42".
                            // Anything else is the server's message, shown above, and the form
                            // stays open with its values intact.
                            int id;
                            try {
                                id = Integer.parseInt(response.trim());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Reached only when the reply parsed, e.g. "42" opens Home with int
                            // extra id = 42; Form itself is not finished and stays on the back
                            // stack.
                            Intent home = new Intent(Form.this, Home.class);
                            home.putExtra("id", id);
                            startActivity(home);
                            Toast.makeText(Form.this, "Values submitted successfully", Toast.LENGTH_SHORT).show();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures, timeouts and non-2xx status codes all arrive here;
                            // only the error text is shown, and the form keeps its values.
                            Toast.makeText(Form.this, error.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }) {
                        @Nullable
                        @Override
                        protected Map<String, String> getParams() {
                            // Volley URL-encodes these pairs; the keys are the names enquiry.php
                            // receives, e.g. "courselevel" without an underscore, so renaming one
                            // changes the server contract.
                            Map<String, String> map = new HashMap<>();
                            map.put("name", s_name);
                            map.put("email", s_email);
                            map.put("phone", s_phone);
                            map.put("state", s_state);
                            map.put("city", s_city);
                            map.put("courselevel", s_course_level);
                            map.put("course", s_course);
                            map.put("cname", s_cname);

                            return map;
                        }
                    };

                    // One queue serves every valid tap, and repeated taps send repeated enquiries.
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(Form.this);
                    }
                    requestQueue.add(stringRequest);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is still null if no valid tap ever happened; stop halts the queue's
        // dispatchers so that nothing still queued runs after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    // Method to validate email using Patterns class
    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * Strips whitespace and then every remaining non-digit before counting, so "98765 43210"
     * becomes "9876543210" and passes, while "+91 98765 43210" becomes "919876543210", 12 digits,
     * and fails.
     */
    public boolean isValidPhoneNumber(String phoneNumber) {
        // Remove any spaces or special characters
        String sanitizedPhoneNumber =
                phoneNumber.replaceAll("\\s+", "")
                        .replaceAll("[^\\d]", "");

        // After the stripping only digits remain, so the length test alone decides the result for
        // every input, and the regex must still agree with it.
        if (sanitizedPhoneNumber.length() == 10) {
            // Define the regular expression for a 10-digit numeric pattern
            String regexPattern = "^[0-9]{10}$";
            // Check if the phone number matches the pattern and has exactly 10 characters
            return sanitizedPhoneNumber.matches(regexPattern);
        } else {
            return false; // Phone number does not have exactly 10 characters
        }
    }
}
