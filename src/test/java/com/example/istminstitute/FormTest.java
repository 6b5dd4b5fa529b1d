package com.example.istminstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormTest {

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static void choose(Activity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    @Test
    public void stateAndLevelFillTheSpinnersBelowThem() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        Spinner state = form.findViewById(R.id.state);
        Spinner city = form.findViewById(R.id.city);
        Spinner level = form.findViewById(R.id.course_level);
        Spinner course = form.findViewById(R.id.course);

        choose(form, R.id.state, "Kerala");
        assertEquals(14, city.getCount());
        assertEquals("Kollam", city.getItemAtPosition(5));
        choose(form, R.id.state, "Select State");
        assertEquals("Select City", city.getSelectedItem());
        // Every state the spinner offers has its own districts.
        for (int i = 1; i < state.getCount(); i++) {
            choose(form, R.id.state, state.getItemAtPosition(i).toString());
            assertNotEquals(state.getSelectedItem().toString(), "Select City", city.getItemAtPosition(0));
        }

        choose(form, R.id.course_level, "Professional Courses");
        assertEquals(8, course.getCount());
        assertEquals("Professional in Accountancy", course.getItemAtPosition(7));
        // Every level the spinner offers lists its courses.
        for (int i = 1; i < level.getCount(); i++) {
            choose(form, R.id.course_level, level.getItemAtPosition(i).toString());
            assertNotEquals(level.getSelectedItem().toString(), "Select Course", course.getItemAtPosition(0));
        }
    }

    @Test
    public void liveHintsFlagAShortPhoneAndAnInvalidEmail() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        EditText phone = form.findViewById(R.id.phone);
        EditText email = form.findViewById(R.id.email);

        type(form, R.id.phone, "9876543210");
        assertNull(phone.getError());
        type(form, R.id.phone, "987654321");
        assertEquals("Enter 10 Digit Mobile Number", phone.getError());

        type(form, R.id.email, "asha@example.com");
        assertNull(email.getError());
        type(form, R.id.email, "asha@example");
        assertEquals("Invalid email", email.getError());
    }

    @Test
    public void isValidPhoneNumberWantsExactlyTenDigits() {
        Form form = new Form();
        assertTrue(form.isValidPhoneNumber("98765-43210"));
        assertFalse(form.isValidPhoneNumber("98765 4321"));
        assertFalse(form.isValidPhoneNumber("+91 98765 43210"));
    }
}
