/*
 * Drives the date-picker dialog by turning its day, month and year wheels with drags. _when_click
 * receives the button key and the date as {day, month, year}, with the month counted from 1.
 * Wheels also show their neighbour values, so a text check can find a value just above or below
 * the selected one.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogDatePickerTest {
    public static BA processBA;
    static int key;
    static int[] date;

    public static void _when_click(int k, int[] d) {
        key = k;
        date = d;
    }

    @Before
    public void reset() {
        key = -1;
        date = null;
    }

    private static dialogdatepicker picker(DialogScreen s) throws Exception {
        dialogdatepicker d = new dialogdatepicker();
        d._initialize(s.ba, s.panel, DialogDatePickerTest.class);
        return d;
    }

    /** The wheel that shows the text. */
    private static View wheel(DialogScreen s, String text) {
        return (View) s.text(text).getParent();
    }

    /** Turns a wheel by steps rows: up (negative) to the next values, down to the previous ones. */
    private static void turn(View wheel, int steps) {
        Finger.drag(wheel, 40, 70, 0, steps < 0 ? -20 : 20, Math.abs(steps));
    }

    private static void confirm(DialogScreen s, String button, int key, int... expected) {
        s.text(button).performClick();
        DialogScreen.idle(10);
        assertEquals(key, DialogDatePickerTest.key);
        assertArrayEquals(expected, date);
    }

    @Test
    public void turnTheMonthAndConfirm() throws Exception {
        DialogScreen s = DialogScreen.open(DialogDatePickerTest.class);
        picker(s)._adddatepickerdialog("Last check", "Today", "OK", "Cancel", null, null, 30, 1, 2024, 2020, 2030, "When");
        // Moving 30 January to February moves the day to 29, the last day of February 2024; 28 and
        // 1 are the day wheel's neighbours.
        turn(wheel(s, "January"), -1);
        s.text("February");
        s.text("28");
        s.text("1");
        confirm(s, "OK", 1, 29, 2, 2024);
    }

    @Test
    public void theDayStaysInItsMonthAndTheYearInItsRange() throws Exception {
        DialogScreen s = DialogScreen.open(DialogDatePickerTest.class);
        picker(s)._adddatepickerdialog("Last check", null, null, "Cancel", null, null, 29, 2, 2024, 2023, 2024, "When");
        View day = wheel(s, "29");
        View year = wheel(s, "2024");
        // Turning up from 2024, the top of 2023..2024, gives 2023, and since 29 February 2023 does
        // not exist the day becomes 28.
        turn(year, -1);
        s.text("28");
        turn(day, -1);
        s.text("1");
        // The day went from 28 to 1 by wrapping and now goes back to 28 and then 27. A final 27 is
        // only reachable if the year became 2023, because in 2024 the same turns would end on 28.
        turn(day, 1);
        turn(day, 1);
        s.text("27");
        // Turning down from 2023, the bottom of the range, wraps back to 2024.
        turn(year, 1);
        s.text("2024");
        confirm(s, "Cancel", 2, 27, 2, 2024);
    }

    @Test
    public void ticksAndToday() throws Exception {
        DialogScreen s = DialogScreen.open(DialogDatePickerTest.class);
        Calendar c = Calendar.getInstance();
        c.set(2021, Calendar.MARCH, 5, 12, 0);
        // The second form takes the date as milliseconds instead of day, month and year.
        picker(s)._adddatepickerdialog2("Last check", "Today", "OK", null, null, null, c.getTimeInMillis(), 2000, 2030, "When");
        s.text("5");
        s.text("March");
        s.text("2021");
        // Today moves the wheels to the current date, which OK then reports.
        s.text("Today").performClick();
        Calendar now = Calendar.getInstance();
        s.text(String.valueOf(now.get(Calendar.DAY_OF_MONTH)));
        confirm(s, "OK", 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
    }

    @Test
    public void ticksFromADateFallOnThatDayBehindUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York lies behind UTC, so UTC midnight of 15 March reads there as the 14th; the test
        // expects the local day, 15, back. The old zone is restored in finally for the tests that
        // follow.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(picker(DialogScreen.open(DialogDatePickerTest.class))._getticksfromdate(15, 3, 2024));
            assertEquals(15, c.get(Calendar.DAY_OF_MONTH));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
