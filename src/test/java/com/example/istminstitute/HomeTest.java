package com.example.istminstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Home home = Robolectric.buildActivity(Home.class).setup().get();

    private Intent click(int button, Class<?> screen) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void opensEveryScreenWithTheExtraItNeeds() {
        click(R.id.about, About.class);
        click(R.id.awards, Awards.class);
        click(R.id.enquiry, Form.class);
        assertEquals("https://institute.example/mobile_app/courses.php",
                click(R.id.online_courses, CourseList.class).getStringExtra("urlValue"));

        int[] buttons = {R.id.level_doctorate, R.id.level_post_graduate, R.id.level_graduate,
                R.id.level_advanced_diploma, R.id.level_diploma, R.id.level_professional_courses,
                R.id.level_advance_certificate, R.id.level_post_graduate_diploma};
        String[] levels = {"Doctorate", "Post Graduate", "Graduate", "Advanced Diploma", "Diploma",
                "Professional Courses", "Advance Certificate", "Post Graduate Diploma"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(levels[i], click(buttons[i], ListingPage.class).getStringExtra("urlValue"));
        }
    }
}
