/*
 * Drives the list dialog with the three sensor rows that items() builds. Without buttons a tapped
 * row closes the dialog at once; with buttons the tap marks the row and the button reports it.
 * _sensor_click records the key and the row index for the asserts.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class DialogListTest {
    public static BA processBA;
    static int key;
    static int index;

    public static void _sensor_click(int k, int i) {
        key = k;
        index = i;
    }

    @Before
    public void reset() {
        key = -1;
        // index starts at -2, which matches no row index of the three items.
        index = -2;
    }

    private static List items() {
        List items = new List();
        items.Initialize();
        for (String[] kv : new String[][] {{"Front left", "2.4 bar"}, {"Front right", "2.3 bar"}, {"Rear", "no signal"}}) {
            dialoglist._listitem it = new dialoglist._listitem();
            it.Initialize();
            it.stringKey = kv[0];
            it.stringValue = kv[1];
            it.iconKey = null;
            it.iconValue = null;
            items.Add(it);
        }
        return items;
    }

    private static dialoglist show(DialogScreen s, Object ok, Object cancel) throws Exception {
        dialoglist d = new dialoglist();
        d._initialize(s.ba, s.panel, DialogListTest.class);
        d._addlistdialog("Sensors", "Pick one", ok, cancel, null, null, items(), "Sensor");
        return d;
    }

    /**
     * A row's key text sits directly in its card, so the card is that text's parent.
     */
    private static View card(DialogScreen s, String key) {
        return (View) s.text(key).getParent();
    }

    @Test
    public void anEmptyListLeavesTheQueueAndTheNextOneShows() throws Exception {
        DialogScreen s = DialogScreen.open(DialogListTest.class);
        dialoglist d = new dialoglist();
        d._initialize(s.ba, s.panel, DialogListTest.class);
        List none = new List();
        none.Initialize();
        // The empty list is dropped from the queue, and the full one after it is shown and open.
        d._addlistdialog("Sensors", "", "OK", null, null, null, none, "Sensor");
        d._addlistdialog("Sensors", "Pick one", "OK", null, null, null, items(), "Sensor");
        card(s, "Rear");
        assertTrue(d._isopen);
    }

    @Test
    public void pickARow() throws Exception {
        DialogScreen s = DialogScreen.open(DialogListTest.class);
        dialoglist d = show(s, null, null);
        s.text("2.3 bar");
        card(s, "Front right").performClick();
        DialogScreen.idle(10);
        // Without buttons the dialog reports _key_item and the row's 0-based index, which is 1 for
        // Front right, and then closes; the root is then the only shown view left.
        assertEquals(d._key_item, key);
        assertEquals(1, index);
        assertFalse(d._isopened());
        assertEquals(1, s.views(View.class).size());
    }

    @Test
    public void withButtonsARowIsMarkedAndTheButtonReportsIt() throws Exception {
        DialogScreen s = DialogScreen.open(DialogListTest.class);
        dialoglist d = show(s, "OK", "Cancel");
        View front = card(s, "Front left");
        ViewGroup cards = (ViewGroup) front.getParent();
        int n = cards.getChildCount();
        // Tapping Rear and then Front left keeps the dialog open and adds a single frame to the
        // cards, so the mark moves instead of piling up.
        card(s, "Rear").performClick();
        front.performClick();
        assertTrue(d._isopened());
        assertEquals(n + 1, cards.getChildCount());
        AbsoluteLayout.LayoutParams frame = (AbsoluteLayout.LayoutParams) cards.getChildAt(n).getLayoutParams();
        // The frame sits 6 above the marked card.
        assertEquals(((AbsoluteLayout.LayoutParams) front.getLayoutParams()).y - 6, frame.y);
        s.text("OK").performClick();
        DialogScreen.idle(10);
        // OK reports _key_positive with the marked row, Front left at index 0.
        assertEquals(d._key_positive, key);
        assertEquals(0, index);
    }
}
