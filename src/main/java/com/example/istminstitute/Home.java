package com.example.istminstitute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu that opens every other screen. Its buttons name their handlers in activity_home; each
 * level button's text is the level that ListingPage lists.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * The institute server's base address: the JVM system property server_url when it is set,
     * else the server_url string resource.
     */
    public static String serverUrl(Context context) {
        return System.getProperty("server_url", context.getString(R.string.server_url));
    }

    public void openAbout(View view) {
        startActivity(new Intent(this, About.class));
    }

    public void openAwards(View view) {
        startActivity(new Intent(this, Awards.class));
    }

    public void openForm(View view) {
        startActivity(new Intent(this, Form.class));
    }

    public void openCourseList(View view) {
        Intent intent = new Intent(this, CourseList.class);
        intent.putExtra("urlValue", serverUrl(this) + "courses.php");
        startActivity(intent);
    }

    public void openLevel(View view) {
        Intent intent = new Intent(this, ListingPage.class);
        intent.putExtra("urlValue", ((Button) view).getText().toString());
        startActivity(intent);
    }
}
