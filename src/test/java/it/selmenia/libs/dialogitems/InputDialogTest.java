/*
 * Drives the input dialog (dialoginput) under Robolectric, with this class acting as the calling
 * module. Each test opens a DialogScreen, initializes the dialog on its panel, adds one dialog,
 * and then checks views, layout or the text given back. The dialog answers through the static
 * _rename_click, the sub named by the event prefix "Rename" passed last. calls is cleared before
 * every test, so it holds only that test's events. The module call does not run inside the click,
 * so tests let DialogScreen.idle run before they read calls.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** The input dialog, called from this class as its module. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class InputDialogTest {
    public static BA processBA;
    static final ArrayList<String> calls = new ArrayList<String>();
    private DialogScreen screen;
    private dialoginput dialog;

    /**
     * Records one close as "key text". The tests show key 1 for the positive button and 0 for the
     * back key or a tap outside.
     */
    public static void _rename_click(int key, String text) {
        calls.add(key + " " + text);
    }

    @Before
    public void open() throws Exception {
        calls.clear();
        screen = DialogScreen.open(InputDialogTest.class);
        dialog = new dialoginput();
        dialog._initialize(screen.ba, screen.panel, InputDialogTest.class);
    }

    private EditText edit() {
        return screen.views(EditText.class).get(0);
    }

    /**
     * Reads the y offset of a view placed in an AbsoluteLayout; any other kind of layout params
     * throws ClassCastException.
     */
    private static int top(View v) {
        return ((AbsoluteLayout.LayoutParams) v.getLayoutParams()).y;
    }

    /**
     * Between tests only the positive caption, the starting text and the length limits vary. -1
     * for min or max is used where a test sets no bound. The false before "Rename" is the flag
     * that the PIN test sets to true to get a password field.
     */
    private void add(Object positive, String text, int min, int max) throws Exception {
        dialog._addinputdialog("Rename", "New name", positive, null, 0xf00d, 0xf040, "name", text, dialog._input_type_text, min, max, false, "Rename");
    }

    @Test
    public void theTypedTextReachesTheModule() throws Exception {
        // The positive caption here is an icon char, so the button is later found by that char as
        // its text.
        add(0xf00c, "shot1", 3, -1);
        assertEquals("shot1", edit().getText().toString());
        edit().setText("front left tire");
        // The click alone does not fill calls; the idle lets the delayed module call run, which
        // reports key 1 with the edited text.
        screen.text(String.valueOf((char) 0xf00c)).performClick();
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("1 front left tire"), calls);
        // Closing removes every view the dialog added, leaving the panel empty.
        assertEquals(0, screen.panel.getNumberOfViews());
    }

    @Test
    public void positiveStaysOffUnderTheMinimumAndTextIsCutAtTheMaximum() throws Exception {
        // Sets min 3 and max 5 on a number field that starts at "1". OK starts disabled because
        // the one character is below the minimum of 3.
        dialog._addinputdialog("PIN", "", "OK", "Cancel", null, null, "", "1", dialog._input_type_numbers, 3, 5, true, "Rename");
        TextView ok = screen.text("OK");
        assertFalse(ok.isEnabled());
        edit().setText("123");
        assertTrue(ok.isEnabled());
        edit().setText("12");
        assertFalse(ok.isEnabled());
        // Seven digits are cut to the first five, and the cursor is placed at index 5, after the
        // last kept digit.
        edit().setText("1234567");
        assertEquals("12345", edit().getText().toString());
        assertEquals(5, edit().getSelectionStart());
        assertTrue(edit().getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void backKeyGivesTheTextAndTapOutsideGivesNone() throws Exception {
        // The back key returns true (handled) and closes with key 0 and the field's text, giving
        // "0 typed".
        add("OK", "typed", -1, -1);
        assertTrue(dialog._keypress(KeyCodes.KEYCODE_BACK));
        add("OK", "typed", -1, -1);
        // A tap outside also closes with key 0 but gives empty text, even though the field held
        // "typed", so calls ends as "0 " after the idle.
        Tap.outside(screen);
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("0 typed", "0 "), calls);
    }

    @Test
    public void anIconTextTooLongForItsLabelAtAnySizeStillLetsTheDialogShow() throws Exception {
        // This is about 200 characters of icon text. The test expects the label's text size to end
        // at 5 (within 0.5) and the dialog still to show, rather than fail.
        SpannableStringBuilder icon = new SpannableStringBuilder("Type the new name, then confirm. ".repeat(6));
        dialog._addinputdialog("Rename", "New name", "OK", null, null, icon, "name", "", dialog._input_type_text, -1, -1, false, "Rename");
        assertEquals(5, screen.text(icon.toString()).getTextSize(), 0.5);
    }

    @Test
    public void theFieldGrowsWithItsTextAndPushesTheButtonsDown() throws Exception {
        add("OK", "", -1, -1);
        // Six lines must make the field grow past 50 px once the idle lets the resize run.
        edit().setText("1\n2\n3\n4\n5\n6");
        DialogScreen.idle(50);
        int height = edit().getLayoutParams().height;
        assertTrue(height > 50);
        // After growing, the OK button must sit exactly 10 px below the field's bottom, so the
        // layout below the field is redone on each text change.
        assertEquals(top(edit()) + height + 10, top(screen.text("OK")));
    }

    @Test
    public void theBoxRisesAboveTheKeyboardWhichClosingHides() throws Exception {
        add("OK", "", -1, -1);
        View box = (View) edit().getParent();
        int centred = top(box);
        InputMethodManager imm = (InputMethodManager) screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is simulated by showing soft input and shrinking the default display by 200
        // px.
        imm.showSoftInput(edit(), 0);
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        display.setHeight(height - 200); // the keyboard takes the lower 200 px of the window
        DialogScreen.idle(200);
        // After the idle, the box's bottom must touch the keyboard's top, which is the panel
        // height minus 200.
        assertEquals(screen.panel.getHeight() - 200, top(box) + box.getLayoutParams().height);
        // Restoring the display height must bring the box back to the top it had before the
        // keyboard appeared.
        display.setHeight(height);
        DialogScreen.idle(200);
        assertEquals(centred, top(box));
        screen.text("OK").performClick();
        // Closing with OK must also hide the soft input.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void aTapOutsideThatKeepsTheDialogKeepsTheBoxAboveTheKeyboard() throws Exception {
        dialog._dismissall(); // with nothing shown yet, closing does nothing
        dialog._dismisscurrent();
        // With tap-outside dismissal off, the tap on the backdrop leaves the dialog open and calls
        // nothing, yet the box must still follow the keyboard.
        dialog._clickoutsidetodismiss(false);
        add("OK", "", -1, -1);
        Tap.outside(screen);
        View box = (View) edit().getParent();
        InputMethodManager imm = (InputMethodManager) screen.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit(), 0);
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(ShadowDisplay.getDefaultDisplay().getHeight() - 200);
        DialogScreen.idle(200);
        assertEquals(screen.panel.getHeight() - 200, top(box) + box.getLayoutParams().height);
        assertTrue(calls.isEmpty());
    }
}
