/*
 * Drives the item list dialog (dialogitemlist) with this class as its module. The dialog shows a
 * B4A List as rows and marks the chosen row with a dot. When it closes it calls the static
 * _tire_click with a key and a two-element array holding the chosen index and its item. Rows are
 * tapped through Tap by their text, and dots reads the markers back from the view tree.
 */
package it.selmenia.libs.dialogitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The item list dialog, called from this class as its module. */
@RunWith(RobolectricTestRunner.class)
public class ItemListDialogTest {
    public static BA processBA;
    static final ArrayList<String> calls = new ArrayList<String>();
    private DialogScreen screen;
    private dialogitemlist dialog;

    /**
     * chosen is printed with Arrays.toString, so a close at index 2 on "Rear" records "[2, Rear]".
     */
    public static void _tire_click(int key, Object[] chosen) {
        calls.add(key + " " + Arrays.toString(chosen));
    }

    @Before
    public void open() throws Exception {
        calls.clear();
        screen = DialogScreen.open(ItemListDialogTest.class);
        dialog = new dialogitemlist();
        dialog._initialize(screen.ba, screen.panel, ItemListDialogTest.class);
    }

    /**
     * Wraps the arguments in an initialized B4A List; calling it with no arguments gives an empty
     * list.
     */
    private static List list(Object... items) {
        List l = new List();
        l.Initialize();
        for (Object item : items)
            l.Add(item);
        return l;
    }

    /** The rows whose selection dot is shown. */
    private ArrayList<Object> dots() {
        // A TextView tagged "inner" counts as the dot, and its parent row's tag counts as the row.
        // The tests compare these tags with indexes, so each row is tagged with its position.
        ArrayList<Object> rows = new ArrayList<Object>();
        for (TextView t : screen.views(TextView.class))
            if ("inner".equals(t.getTag()))
                rows.add(((View) t.getParent()).getTag());
        return rows;
    }

    @Test
    public void aTapMovesTheChoiceAndTheButtonReportsIt() throws Exception {
        // The 0 before "Tire" starts with the first row chosen, which is why the dot list begins
        // as [0].
        dialog._additemlistdialog("Tire", "Choose a tire", "OK", "Cancel", null, null, list("Front left", "Front right", "Rear"), 0, "Tire");
        assertEquals(Arrays.asList(0), dots());
        Tap.row(screen, "Rear");
        assertEquals(Arrays.asList(2), dots());
        screen.text("OK").performClick();
        DialogScreen.idle(50);
        // OK gives key 1, with the tapped index 2 and its item.
        assertEquals(Arrays.asList("1 [2, Rear]"), calls);
        assertEquals(0, screen.panel.getNumberOfViews());
    }

    @Test
    public void withoutButtonsATapChoosesAtOnce() throws Exception {
        Map named = new Map();
        named.Initialize();
        named.Put("item_name", "Spare");
        Map unnamed = new Map();
        unnamed.Initialize();
        // The rows come from a string, a map whose "item_name" becomes the shown text ("Spare"),
        // and an empty map, which is shown as "Item #2" after its index. -1 chooses nothing, so no
        // dot shows.
        dialog._additemlistdialog("Tire", "", null, null, null, null, list("Front", named.getObject(), unnamed.getObject()), -1, "Tire");
        screen.text("Spare");
        assertEquals(Arrays.asList(), dots());
        // With no buttons, a tap closes the dialog at once: the views are gone before the idle,
        // and it reports key 4 with the index and the map itself, printed as {}.
        Tap.row(screen, "Item #2");
        assertEquals(0, screen.panel.getNumberOfViews());
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("4 [2, {}]"), calls);
    }

    @Test
    public void anEmptyListLeavesTheQueueAndTheNextOneShows() throws Exception {
        // An empty list is skipped rather than shown, so the second dialog appears and _isopen
        // stays true.
        dialog._additemlistdialog("Tire", "", "OK", null, null, null, list(), 0, "Tire");
        dialog._additemlistdialog("Tire", "", "OK", null, null, null, list("Rear"), 0, "Tire");
        screen.text("Rear");
        assertTrue(dialog._isopen);
    }

    @Test
    public void backKeyAndTapOutsideGiveNoKeyWithTheChoice() throws Exception {
        // Index 7 lies past the two items, so the back key reports it with a null item; the later
        // tap outside reports index 1 with "Rear". Both use key 0.
        dialog._additemlistdialog("Tire", "", "OK", null, null, null, list("Front", "Rear"), 7, "Tire");
        assertTrue(dialog._keypress(KeyCodes.KEYCODE_BACK));
        dialog._additemlistdialog("Tire", "", "OK", null, null, null, list("Front", "Rear"), 1, "Tire");
        Tap.outside(screen);
        DialogScreen.idle(50);
        assertEquals(Arrays.asList("0 [7, null]", "0 [1, Rear]"), calls);
    }
}
