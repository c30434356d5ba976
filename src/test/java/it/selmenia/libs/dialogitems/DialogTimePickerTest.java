/*
 * Drives the time-picker dialog by turning its hour and minute wheels, and _alarm_click receives
 * the button key and {hour, minute}. Hours are shown unpadded and minutes with two digits.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTimePickerTest {
    public static BA processBA;
    static int key;
    static int[] time;

    public static void _alarm_click(int k, int[] t) {
        key = k;
        time = t;
    }

    @Before
    public void reset() {
        key = -1;
        time = null;
    }

    private static dialogtimepicker picker(DialogScreen s) throws Exception {
        dialogtimepicker d = new dialogtimepicker();
        d._initialize(s.ba, s.panel, DialogTimePickerTest.class);
        return d;
    }

    /** Turns the wheel that shows the text by one row: up to the next value, down to the previous one. */
    private static void turn(DialogScreen s, String text, boolean up) {
        Finger.drag((View) s.text(text).getParent(), 40, 70, 0, up ? -20 : 20, 1);
    }

    private static void confirm(DialogScreen s, String button, int key, int... expected) {
        s.text(button).performClick();
        DialogScreen.idle(10);
        assertEquals(key, DialogTimePickerTest.key);
        assertArrayEquals(expected, time);
    }

    @Test
    public void turnTheWheelsPastMidnightAndConfirm() throws Exception {
        DialogScreen s = DialogScreen.open(DialogTimePickerTest.class);
        picker(s)._addtimepickerdialog("Reminder", "Now", "OK", "Cancel", null, null, 23, 59, "Alarm");
        // Each wheel wraps on its own: 23 goes to 0 and 59 to 00 without carrying into the hour,
        // so the result is 0:00, not 1:00.
        turn(s, "23", true);
        turn(s, "59", true);
        s.text("0");
        s.text("00");
        s.text("01");
        confirm(s, "OK", 1, 0, 0);
    }

    @Test
    public void ticksDownAndNow() throws Exception {
        DialogScreen s = DialogScreen.open(DialogTimePickerTest.class);
        dialogtimepicker d = picker(s);
        // The second form takes the time as milliseconds from _getticksfromtime. Turning 0:05 down
        // gives 0:04 and then 23:04, because the hour wraps below 0.
        d._addtimepickerdialog2("Reminder", "Now", null, "Cancel", null, null, d._getticksfromtime(0, 5), "Alarm");
        turn(s, "05", false);
        turn(s, "0", false);
        s.text("23");
        s.text("04");
        confirm(s, "Cancel", 2, 23, 4);
        // An hour of 24 and a minute of -1 are out of range, and the test expects the wheels to
        // show the current hour.
        d._addtimepickerdialog("Reminder", "Now", "OK", null, null, null, 24, -1, "Alarm");
        Calendar now = Calendar.getInstance();
        s.text(String.valueOf(now.get(Calendar.HOUR_OF_DAY)));
        turn(s, String.valueOf(now.get(Calendar.HOUR_OF_DAY)), true);
        // Now sets the wheels back to the current time after the hour was turned. The clock is
        // read again after the click so that the comparison uses the moment Now was pressed.
        s.text("Now").performClick();
        now = Calendar.getInstance();
        confirm(s, "OK", 1, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }
}
