package com.example.istminstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that show fixed or locally seeded content. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void seedCourses() {
        Robolectric.buildActivity(MainActivity.class).create();
    }

    /** Each detail row's value is its last view: the course name in the header, then one per row. */
    static void assertRowValues(LinearLayout rows, String... shown) {
        assertEquals(shown.length, rows.getChildCount());
        for (int i = 0; i < shown.length; i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            assertEquals(shown[i], ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString());
        }
    }

    private static int icon(ImageView arrow) {
        return shadowOf(arrow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aboutShowsFourParagraphs() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        for (int para : new int[] {R.id.para1, R.id.para2, R.id.para3, R.id.para4}) {
            assertFalse(((TextView) about.findViewById(para)).getText().toString().isEmpty());
        }
    }

    @Test
    public void awardsArrowsMoveOnePageWithinBoundsAndShowWhenTheyCan() {
        Awards awards = Robolectric.buildActivity(Awards.class).setup().get();
        ViewPager pager = awards.findViewById(R.id.viewPager);
        ImageView previous = awards.findViewById(R.id.previousArrow);
        ImageView next = awards.findViewById(R.id.nextArrow);
        assertEquals(22, pager.getAdapter().getCount());

        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.ic_previous_arrow_disabled, icon(previous));
        assertEquals(R.drawable.ic_next_arrow_enabled, icon(next));

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.ic_previous_arrow_enabled, icon(previous));

        for (int i = 0; i < 25; i++) {
            next.performClick();
        }
        assertEquals(21, pager.getCurrentItem());
        assertEquals(R.drawable.ic_next_arrow_disabled, icon(next));

        previous.performClick();
        assertEquals(20, pager.getCurrentItem());
        assertEquals(R.drawable.ic_next_arrow_enabled, icon(next));
    }

    @Test
    public void listingPageShowsACardPerCourseOfItsLevelAndOpensItsDetails() {
        seedCourses();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.level_professional_courses).performClick();
        ListingPage listing = Robolectric.buildActivity(ListingPage.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        LinearLayout cards = listing.findViewById(R.id.linearLayout3);
        assertEquals(8, cards.getChildCount());

        cards.getChildAt(7).performClick();
        Intent details = shadowOf(listing).getNextStartedActivity();
        assertEquals(CourseDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Professional in Accountancy", details.getStringExtra("urlValue"));

        Intent noLevel = new Intent(RuntimeEnvironment.getApplication(), ListingPage.class)
                .putExtra("urlValue", "Certificate");
        listing = Robolectric.buildActivity(ListingPage.class, noLevel).setup().get();
        assertEquals(0, ((LinearLayout) listing.findViewById(R.id.linearLayout3)).getChildCount());
    }

    @Test
    public void courseDetailsShowsTheSeededCourse() {
        seedCourses();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetails.class)
                .putExtra("urlValue", "Post Graduate Diploma in Ware House Management");
        CourseDetails details = Robolectric.buildActivity(CourseDetails.class, intent).setup().get();
        assertRowValues(details.findViewById(R.id.linearLayout2),
                "Post Graduate Diploma in Ware House Management", "Post Graduate Diploma",
                "6 Months", "3 Months", "10th or equivalent", "5900 INR", "300 USD");
    }
}
