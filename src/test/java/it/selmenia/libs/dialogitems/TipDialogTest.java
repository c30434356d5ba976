/*
 * Drives the tip dialog (dialogtip), a message with a "don't show again" check, with this class as
 * its module. Closing calls _tip_click with the key and whether the check is set. The check's
 * state is read from the view tree by looking for the check char.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tip dialog, called from this class as its module. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {
    public static BA processBA;
    static final ArrayList<String> calls = new ArrayList<String>();
    private static final String CHECK = String.valueOf((char) 0xf00c);
    private DialogScreen screen;
    private dialogtip dialog;

    public static void _tip_click(int key, boolean dontShowAgain) {
        calls.add(key + " " + dontShowAgain);
    }

    @Before
    public void open() throws Exception {
        calls.clear();
        screen = DialogScreen.open(TipDialogTest.class);
        dialog = new dialogtip();
        dialog._initialize(screen.ba, screen.panel, TipDialogTest.class);
    }

    /**
     * A checked box shows a TextView holding the char in CHECK; an unchecked one shows no such
     * text.
     */
    private boolean checkShown() {
        for (TextView t : screen.views(TextView.class))
            if (t.getText().toString().equals(CHECK))
                return true;
        return false;
    }

    @Test
    public void theCheckReachesTheModule() throws Exception {
        // The false starts the check off. Tapping its caption turns it on, so OK reports "1 true".
        dialog._addtipdialog("Tip", "Long press a card to share it", "OK", null, null, 0xf0eb, "Don't show again", false, "Tip");
        assertFalse(checkShown());
        screen.text("Don't show again").performClick();
        assertTrue(checkShown());
        screen.text("OK").performClick();
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("1 true"), calls);
        assertEquals(0, screen.panel.getNumberOfViews());
    }

    @Test
    public void eachQueuedTipStartsWithItsOwnCheckAndStaysWithoutDismissing() throws Exception {
        dialog._clickoutsidetodismiss(false);
        // Both tips start checked. Unchecking the first does not carry over, since the second
        // starts checked again.
        dialog._addtipdialog("First", "one", "OK", null, null, null, "Don't show again", true, "Tip");
        dialog._addtipdialog("Second", "two", "OK", "Cancel", null, null, "Don't show again", true, "Tip");
        screen.text(CHECK).performClick();
        assertFalse(checkShown());
        // With dismissing off, the back key returns true but keeps "First" open, and so does the
        // tap outside.
        assertTrue(dialog._keypress(KeyCodes.KEYCODE_BACK));
        Tap.outside(screen);
        screen.text("First");
        screen.text("OK").performClick();
        assertTrue(checkShown());
        // "Cancel" is the second caption and reports key 2 with the second tip's own check, true.
        screen.text("Cancel").performClick();
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("1 false", "2 true"), calls);
    }
}
