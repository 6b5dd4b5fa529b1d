/*
 * Shows a static about screen: after the layout is inflated, four paragraph TextViews are filled
 * with fixed text written in the code rather than taken from string resources.
 */
package com.example.istminstitute;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // setContentView must run before any findViewById, or the lookups return null and the
        // setText calls below throw a NullPointerException.
        setContentView(R.layout.activity_about);

        // Get the reference to the TextView
        TextView para1 = findViewById(R.id.para1);

        // Set the text dynamically
        String dynamicText = "We believe we are learning, evolving, and transforming every day through fast-track minimal duration correspondence courses. These programs have so many relevant concepts and case studies meant to provide skills, vision, and sources for students to get broaden their horizons of business and management field. These kinds of exposure help students to get an accurate view of the field they'll be entering.";
        // Any placeholder text given to para1 in the layout is overwritten here, so changes to
        // this paragraph belong in this string.
        para1.setText(dynamicText);

        // Get the reference to the TextView
        TextView para2 = findViewById(R.id.para2);

        // Set the text dynamically
        String dynamicText2 = "ISTM is meant for career-oriented business and management students, programs are meant for students to get qualified minus any kind of interruption in their career and professional life. Such students can join the adjustable short-time management courses.";
        // The four blocks are independent; each finds one view by id and replaces its text, so
        // their order does not matter.
        para2.setText(dynamicText2);

        // Get the reference to the TextView
        TextView para3 = findViewById(R.id.para3);

        // Set the text dynamically
        String dynamicText3 = "Nonetheless, in the order to be part of the management programs requires students to be mature, intelligent, capability and desire to work effortlessly. For students who are analytical and risk-takers, this course will be a journey of discovery for a successful career.";
        para3.setText(dynamicText3);

        // Get the reference to the TextView
        TextView para4 = findViewById(R.id.para4);

        // Set the text dynamically
        String dynamicText4 = "ISTM welcomes students who are willing to adopt the same vision, principles, and a reason to collaborate to build a new breed of management professionals who are willing for economic, liberalization, and globalization growth.";
        // If the layout drops any of the para ids, the matching lookup returns null and this
        // screen crashes on open.
        para4.setText(dynamicText4);

    }
}
