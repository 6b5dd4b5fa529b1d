package com.example.istminstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startEmptiesAndSeedsEveryCourseThenOpensHomeAfterOneSecond() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues stale = new ContentValues();
        stale.put("course_name", "Left from an earlier start");
        db.insert("courses", null, stale);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        db = new DBHelper(activity).getReadableDatabase();
        assertEquals(186, DatabaseUtils.queryNumEntries(db, "courses"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "courses", "course_name = ?",
                new String[] {"Left from an earlier start"}));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
