/*
 * Drives the progress dialog (dialogprogress), which takes the message dialog's arguments plus an
 * indeterminate spinner, with this class as its module receiving _zip_click. One test stacks a
 * message dialog on the same panel. It checks that a progress dialog with dismissing off ignores
 * the back key and taps outside, while the dialog above it still closes.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The progress dialog, called from this class as its module. */
@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
    public static BA processBA;
    static final ArrayList<String> calls = new ArrayList<String>();
    private DialogScreen screen;
    private dialogprogress dialog;

    public static void _zip_click(int key) {
        calls.add("zip " + key);
    }

    @Before
    public void open() throws Exception {
        calls.clear();
        screen = DialogScreen.open(ProgressDialogTest.class);
        dialog = new dialogprogress();
        dialog._initialize(screen.ba, screen.panel, ProgressDialogTest.class);
    }

    @Test
    public void showsTheSpinnerAndItsButtonReachesTheModule() throws Exception {
        // Only the second caption, "Stop", is given, and pressing it reports key 2.
        dialog._addmessagedialog("Zipping", "Packing the logs", null, "Stop", null, 0xf1c6, "Zip");
        assertTrue(screen.views(ProgressBar.class).get(0).isIndeterminate());
        screen.text("Packing the logs");
        screen.text("Stop").performClick();
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("zip 2"), calls);
        assertEquals(0, screen.panel.getNumberOfViews());
    }

    @Test
    public void anIconTextTooLongForItsLabelAtAnySizeStillLetsTheDialogShow() throws Exception {
        SpannableStringBuilder icon = new SpannableStringBuilder("Packing the logs, please wait. ".repeat(6));
        // The long icon text is shrunk as in the input dialog: the label ends at text size 5, and
        // the dialog still opens.
        dialog._addmessagedialog("Zipping", "Packing the logs", null, "Stop", null, icon, "Zip");
        assertTrue(dialog._isopened());
        assertEquals(5, screen.text(icon.toString()).getTextSize(), 0.5);
    }

    @Test
    public void withoutDismissingOnlyDismissAllClosesIt() throws Exception {
        dialog._clickoutsidetodismiss(false);
        // With no captions and dismissing off, the dialog has no button that can close it. The
        // second add waits in the queue behind the first.
        dialog._addmessagedialog("Zipping", "Packing the logs", null, null, null, 0xf1c6, "Zip");
        dialog._addmessagedialog("Zipping", "Queued", null, null, null, null, "Zip");
        dialogmessage error = new dialogmessage();
        error._initialize(screen.ba, screen.panel, ProgressDialogTest.class);
        error._addmessagedialog("Error", "Disk full", "OK", null, null, null, "");
        // While the message dialog is on top, the progress dialog's keypress returns false. The
        // message dialog's own keypress returns true and closes it.
        assertFalse(dialog._keypress(KeyCodes.KEYCODE_BACK));
        assertTrue(error._keypress(KeyCodes.KEYCODE_BACK));
        // Once uncovered, the progress dialog returns true for back yet stays open, as it does on
        // the tap outside, so "Packing the logs" is still found.
        assertTrue(dialog._keypress(KeyCodes.KEYCODE_BACK));
        Tap.outside(screen);
        screen.text("Packing the logs");
        // Only _dismissall clears both the shown and the queued progress dialogs, and it calls the
        // module for neither.
        dialog._dismissall();
        DialogScreen.idle(50);
        assertEquals(0, screen.panel.getNumberOfViews());
        assertFalse(dialog._isopened());
        assertTrue(calls.isEmpty());
    }
}
