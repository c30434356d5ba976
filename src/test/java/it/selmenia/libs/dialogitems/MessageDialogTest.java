/*
 * Drives the message dialog (dialogmessage) with this class as its module. Each dialog names an
 * event prefix whose _click sub receives the pressed key. Dialogs added while one is showing wait
 * in a queue and appear in order. Buttons, the back key and taps outside act on the dialog on top.
 * Views go at once, but the module call runs only after the next idle.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The message dialog, called from this class as its module. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MessageDialogTest {
    public static BA processBA;
    static final ArrayList<String> calls = new ArrayList<String>();
    private DialogScreen screen;
    private dialogmessage dialog;

    /**
     * Each event records its own prefix, so the tests can tell which queued dialog closed.
     */
    public static void _confirm_click(int key) {
        calls.add("confirm " + key);
    }

    public static void _next_click(int key) {
        calls.add("next " + key);
    }

    @Before
    public void open() throws Exception {
        calls.clear();
        screen = DialogScreen.open(MessageDialogTest.class);
        dialog = new dialogmessage();
        dialog._initialize(screen.ba, screen.panel, MessageDialogTest.class);
    }

    /**
     * Reads the x offset of the view that shows the given text.
     */
    private int left(String text) {
        return ((AbsoluteLayout.LayoutParams) screen.text(text).getLayoutParams()).x;
    }

    @Test
    public void aButtonClosesTheDialogAndReachesTheModule() throws Exception {
        dialog._addmessagedialog("Delete", "Delete this screenshot?", "Yes", "Cancel", "No", 0xf071, "Confirm");
        screen.text("Delete");
        screen.text("Delete this screenshot?");
        screen.text(String.valueOf((char) 0xf071));
        // Buttons are laid right to left: the third caption ("No") sits leftmost and the first
        // ("Yes") rightmost.
        assertTrue(left("No") < left("Cancel") && left("Cancel") < left("Yes"));
        DialogScreen.idle(50);
        // The line count is read only after the idle, once the caption has been laid out.
        assertEquals("the caption as given, whole in one line", 1, screen.text("Cancel").getLayout().getLineCount());
        // "No" is the third caption and reports key 3. The click removes the views at once, but
        // calls stays empty until the idle.
        screen.text("No").performClick();
        assertEquals(0, screen.panel.getNumberOfViews());
        assertTrue(calls.isEmpty());
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("confirm 3"), calls);
        assertFalse(dialog._isopened());
    }

    @Test
    public void aSecondDialogWaitsUntilTheFirstCloses() throws Exception {
        dialog._addmessagedialog("First", "one", "OK", null, null, null, "Confirm");
        // The second dialog is queued, not shown, until OK closes the first. Each close then
        // reaches its own event with key 1.
        dialog._addmessagedialog("Second", "two", "OK", null, null, null, "Next");
        assertFalse(screen.views(TextView.class).stream().anyMatch(t -> t.getText().toString().equals("Second")));
        screen.text("OK").performClick();
        screen.text("Second");
        screen.text("OK").performClick();
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("confirm 1", "next 1"), calls);
    }

    @Test
    public void backKeyAndTapOutsideCloseWithNoKeyUnlessDismissingIsOff() throws Exception {
        // With no dialog shown, the back key is not handled and returns false.
        assertFalse(dialog._keypress(KeyCodes.KEYCODE_BACK));
        dialog._addmessagedialog("A", "a", "OK", null, null, null, "Confirm");
        assertTrue(dialog._keypress(KeyCodes.KEYCODE_BACK));
        dialog._addmessagedialog("B", "b", "OK", null, null, null, "Confirm");
        Tap.outside(screen);
        assertEquals(0, screen.panel.getNumberOfViews());
        // With dismissing off, the tap outside and the back key both leave "C" open, though back
        // still returns true. So calls hold only the key-0 closes of "A" and "B".
        dialog._clickoutsidetodismiss(false);
        dialog._addmessagedialog("C", "c", "OK", null, null, null, "Confirm");
        Tap.outside(screen);
        assertTrue(dialog._keypress(KeyCodes.KEYCODE_BACK));
        DialogScreen.idle(50);
        screen.text("C");
        assertEquals(Arrays.asList("confirm 0", "confirm 0"), calls);
    }

    @Test
    public void aLongMessageScrollsInsideTheScreen() throws Exception {
        // Sixty lines are more than the screen holds. The ScrollView must be shorter than its
        // content, and the box must stay between y 25 and the panel's bottom.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++)
            text.append("line ").append(i).append('\n');
        dialog._addmessagedialog("Log", text.toString(), "OK", null, null, null, "Confirm");
        ScrollView scroll = screen.views(ScrollView.class).get(0);
        assertTrue(scroll.getLayoutParams().height < scroll.getChildAt(0).getLayoutParams().height);
        View box = (View) scroll.getParent();
        int top = ((AbsoluteLayout.LayoutParams) box.getLayoutParams()).y;
        assertTrue(top >= 25 && top + box.getLayoutParams().height <= screen.panel.getHeight());
        // A long message also shows a toast made of two icon chars joined by a space.
        assertEquals((char) 0xf062 + " " + (char) 0xf063, ShadowToast.getTextOfLatestToast());
    }
}
