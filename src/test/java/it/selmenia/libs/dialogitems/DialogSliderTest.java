/*
 * Drives the slider dialog by dragging its cursor on the strip tagged "back". _level_click records
 * the button key and the value, which the dialog also shows as a label followed by its unit.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class DialogSliderTest {
    public static BA processBA;
    static int key;
    static float value;

    public static void _level_click(int k, float v) {
        key = k;
        value = v;
    }

    @Before
    public void reset() {
        key = -1;
        value = Float.NaN;
    }

    /** Drags the cursor from x to x + dx on the slider's touch strip (the cursor's left edge follows x + 10). */
    private static void drag(DialogScreen s, float x, float dx) {
        Finger.drag(s.panel.getObject().findViewWithTag("back"), x, 20, dx, 0, 1);
    }

    @Test
    public void dragTheCursorAndConfirm() throws Exception {
        DialogScreen s = DialogScreen.open(DialogSliderTest.class);
        dialogslider d = new dialogslider();
        d._initialize(s.ba, s.panel, DialogSliderTest.class);
        // After the button slots come the start value 5, the range 0 to 10, the step 1, the unit
        // and the event.
        d._addsliderdialog("Pressure", "Lower limit", "OK", "Cancel", null, null, 5, 0, 10, 1, "bar", "Level");
        s.text("5 bar");
        View cursor = s.panel.getObject().findViewWithTag("curs");
        // The drag ends at x 184, which puts the cursor's edge at 194, that is (194 - 15) / 238 of
        // the range, about 7.5; the step of 1 takes this to 8.
        drag(s, 124, 60);
        s.text("8 bar");
        // released, the cursor settles on the value's place: 8/10 of the free track (15..253) from its start
        assertEquals(15 + 190, ((AbsoluteLayout.LayoutParams) cursor.getLayoutParams()).x);
        s.text("OK").performClick();
        DialogScreen.idle(10);
        assertEquals(1, key);
        assertEquals(8f, value, 0f);
    }

    @Test
    public void theValueStaysInRangeAndOnTheStep() throws Exception {
        DialogScreen s = DialogScreen.open(DialogSliderTest.class);
        dialogslider d = new dialogslider();
        d._initialize(s.ba, s.panel, DialogSliderTest.class);
        d._addsliderdialog("Pressure", "", null, "Cancel", null, null, 12, 0, 10, 2.5f, "kPa", "Level");
        // A start value of 12 is held to the maximum, 10.
        s.text("10 kPa");
        drag(s, 100, -200);
        s.text("0 kPa");
        // A drag past either end stops at 0 or 10. Ending at x 162 gives about 6.6, and the
        // nearest multiple of the 2.5 step is 7.5.
        drag(s, 0, 162);
        s.text("7.5 kPa");
        drag(s, 162, 500);
        s.text("10 kPa");
        // Ending at x 150 gives about 6.1, and the nearest step value is 5.
        drag(s, 300, -150);
        s.text("5 kPa");
        s.text("Cancel").performClick();
        DialogScreen.idle(10);
        assertEquals(2, key);
        assertEquals(5f, value, 0f);
    }
}
