/*
 * Drives the check-list dialog on a DialogScreen. Rows toggle their flags, while the buttons, a
 * tap outside or the back key close the dialog, and queued dialogs show one after another. The
 * test class is also the module, so the dialog's "Tires" event reaches _tires_click, which records
 * the button key and the flags for the asserts.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogCheckListTest {
    /**
     * DialogScreen.open sets this through reflection, so it must stay public and static.
     */
    public static BA processBA;
    static int key;
    static boolean[] checked;

    public static void _tires_click(int k, boolean[] c) {
        key = k;
        // The flags are cloned, so the recorded result keeps its values whatever the dialog later
        // does to its own array.
        checked = c.clone();
    }

    @Before
    public void reset() {
        // The fields are static and would carry over the last test's result, so each test starts
        // with them cleared; -1 is none of the keys the tests expect (0, 1, 2).
        key = -1;
        checked = null;
    }

    private static dialogchecklist checklist(DialogScreen s) throws Exception {
        dialogchecklist d = new dialogchecklist();
        d._initialize(s.ba, s.panel, DialogCheckListTest.class);
        return d;
    }

    private static View row(DialogScreen s, String item) {
        return (View) s.text(item).getParent();
    }

    @Test
    public void anIconTextTooLongForItsLabelAtAnySizeStillLetsTheDialogShow() throws Exception {
        DialogScreen s = DialogScreen.open(DialogCheckListTest.class);
        SpannableStringBuilder icon = new SpannableStringBuilder("Check the tires, then confirm. ".repeat(6));
        checklist(s)._addchecklistdialog("Tires", "Which ones?", "OK", null, null, icon, new Object[] {"Rear"}, new boolean[] {false}, "Tires");
        // The test expects the long icon text to be shrunk to about size 5, while the dialog is
        // still built.
        assertEquals(5, s.text(icon.toString()).getTextSize(), 0.5);
    }

    @Test
    public void toggleRowsAndConfirm() throws Exception {
        DialogScreen s = DialogScreen.open(DialogCheckListTest.class);
        checklist(s)._addchecklistdialog("Tires", "Which ones?", "OK", "Cancel", null, null,
                new Object[] {"Front left", "Front right", "Rear"}, new boolean[] {false, false, true}, "Tires");
        // Front right goes from false to true and Rear from true to false, so OK reports {false,
        // true, false} with key 1.
        row(s, "Front right").performClick();
        row(s, "Rear").performClick();
        DialogScreen.idle(400);
        assertEquals(View.VISIBLE, row(s, "Front right").findViewWithTag("toggleon").getVisibility());
        assertEquals(View.GONE, row(s, "Front right").findViewWithTag("toggleoff").getVisibility());
        assertEquals(View.GONE, row(s, "Rear").findViewWithTag("toggleon").getVisibility());
        s.text("OK").performClick();
        DialogScreen.idle(10);
        assertEquals(1, key);
        assertArrayEquals(new boolean[] {false, true, false}, checked);
    }

    @Test
    public void checkViewDrawsTheMarkOfEachFlag() throws Exception {
        DialogScreen s = DialogScreen.open(DialogCheckListTest.class);
        dialogchecklist d = checklist(s);
        // With the check view, each row's outer text view draws the mark: it is non-empty when the
        // flag is on and empty when the flag is off.
        d._customizecheckview(d._view_check);
        d._addchecklistdialog("Tires", "", null, "Cancel", "Reset", null, new Object[] {"Front", "Rear"}, new boolean[] {true, false}, "Tires");
        TextView front = (TextView) row(s, "Front").findViewWithTag("outer");
        TextView rear = (TextView) row(s, "Rear").findViewWithTag("outer");
        assertTrue(front.getText().length() > 0);
        assertEquals("", rear.getText().toString());
        row(s, "Front").performClick();
        row(s, "Rear").performClick();
        assertEquals("", front.getText().toString());
        assertTrue(rear.getText().length() > 0);
        // Cancel still reports the toggled flags, with key 2.
        s.text("Cancel").performClick();
        DialogScreen.idle(10);
        assertEquals(2, key);
        assertArrayEquals(new boolean[] {false, true}, checked);
    }

    @Test
    public void queuedDialogsCloseByOutsideTapAndBackKey() throws Exception {
        DialogScreen s = DialogScreen.open(DialogCheckListTest.class);
        dialogchecklist d = checklist(s);
        d._addchecklistdialog("First", "", "OK", null, null, null, new Object[] {"A"}, new boolean[] {false}, "Tires");
        d._addchecklistdialog("Second", "", "OK", null, null, null, new Object[] {"B"}, new boolean[] {true}, "Tires");
        row(s, "A").performClick();
        // Only the first dialog is shown; tapping outside it closes it with key 0 and the flag
        // that row A got from its click.
        Tap.outside(s);
        DialogScreen.idle(10);
        assertEquals(0, key);
        assertArrayEquals(new boolean[] {true}, checked);
        // The queued second dialog now shows. key is cleared so that the next 0 can only come from
        // this dialog.
        s.text("Second");
        key = -1;
        // The back key is consumed while a dialog is open, closing it with key 0 and its unchanged
        // flag; with no dialog open it returns false.
        assertTrue(d._keypress(KeyCodes.KEYCODE_BACK));
        DialogScreen.idle(10);
        assertEquals(0, key);
        assertArrayEquals(new boolean[] {true}, checked);
        assertFalse(d._isopened());
        assertFalse(d._keypress(KeyCodes.KEYCODE_BACK));
    }
}
