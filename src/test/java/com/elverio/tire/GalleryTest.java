/*
 * Drives the screenshot gallery end to end. Each test starts the app, writes blank PNG files into
 * the screenshot folder, opens the gallery through main's menu, then clicks, scrolls and presses
 * back as a user would. Helpers find views by designer id inside a card of the list, or by type or
 * shown text anywhere in the window. Every action idles the looper so the gallery's posted work
 * has run before the asserts. Card order is not assumed, except where a test relies on the
 * folder's own listing.
 */
package com.elverio.tire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The gallery, opened from the app's start through main's menu, on screenshots that the tests make. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** The keys of the buttons that the gallery gives its dialogs: ok is the positive one, cancel the negative one. */
    private static final int OK = 1, CANCEL = 3;
    /**
     * The folder the gallery reads, built by start from the same paths the app uses.
     */
    private File dir;
    /**
     * Set by open and read by every helper that looks at cards, dialogs or the preview.
     */
    private activitygallery gallery;

    /** Starts the app and makes its empty screenshot folder, unless told not to. */
    private main start(boolean makeFolder) throws Exception {
        main app = AppHost.start();
        dir = new File(starter._internalfilepath + sharedvar._screenshotdir);
        if (makeFolder)
            assertTrue(dir.mkdirs());
        return app;
    }

    private void shot(String name, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // A blank bitmap is enough: the tests check sizes, names and bytes, never pixels.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the gallery as the user does: main's menu, its second item. */
    private activitygallery open(main app) throws Exception {
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        // Checking the title first keeps a change in the menu's order from clicking the wrong
        // item.
        assertEquals("Screenshots", menu.getItem(1).getTitle().toString());
        ((RoboMenuItem) menu.getItem(1)).click();
        AppHost.idle(100);
        // The click only records the gallery's launch; openStarted builds the activity from that
        // intent and sets it up.
        gallery = AppHost.openStarted(activitygallery.class).get();
        return gallery;
    }

    private activitygallery open(String... names) throws Exception {
        main app = start(true);
        for (String n : names)
            shot(n, 200, 100);
        return open(app);
    }

    private TreeSet<String> files() {
        return new TreeSet<String>(Arrays.asList(dir.list()));
    }

    /** A view of the i-th card, by its designer name (its card must be filled). */
    private <T extends View> T card(int i, String name) {
        // Cards far from the visible range are emptied, so findViewById returns null there and the
        // assert below reports the card as not filled.
        View v = gallery._clv1._getpanel(i).getObject().findViewById(gallery.getResources().getIdentifier(name, "id", gallery.getPackageName()));
        assertNotNull("card " + i + " filled", v);
        @SuppressWarnings("unchecked") T t = (T) v;
        return t;
    }

    private String title(int i) {
        return this.<TextView>card(i, "lblsstitle").getText().toString();
    }

    private void click(View v) {
        assertTrue(v.performClick());
        AppHost.idle(300);
    }

    private void back() {
        gallery.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(300);
    }

    /** Scrolls the list to the given height and lets the gallery fill and empty its cards. */
    private void scroll(int y) {
        find(gallery._clv1._asview().getObject(), ScrollView.class).scrollTo(0, y);
        AppHost.idle(300);
    }

    private View root() {
        return gallery.getWindow().getDecorView();
    }

    /** The open dialog's button with the given key (its tag tells the key). */
    private static Button button(View v, int key) {
        // Dialog buttons are told apart by the map in their tag, whose button entry holds the key;
        // the depth-first search returns the first match, or null.
        if (v instanceof Button && v.getTag() instanceof Map && Integer.valueOf(key).equals(((Map<?, ?>) v.getTag()).get("button")))
            return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), key);
            if (b != null)
                return b;
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Views that are not shown are passed over, so a type match inside a hidden panel or a
        // closed dialog is not returned.
        if (type.isInstance(v) && v.isShown())
            return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null)
                return t;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // Matches the whole text of a shown text view, anywhere in the tree.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text))
            return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text))
                return true;
        return false;
    }

    private static Bitmap bitmap(ImageView v) {
        // Null when the image view has no drawable, which the tests use to tell that no picture
        // was loaded.
        return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** The preview's place and size, and its bitmap's size. */
    private int[] preview() {
        Bitmap b = bitmap(gallery._imgpreview.getObject());
        // Left, top, width and height of the preview view, then the width and height of its
        // bitmap, so one array checks both the fit and the turn.
        return new int[] {gallery._imgpreview.getLeft(), gallery._imgpreview.getTop(), gallery._imgpreview.getWidth(), gallery._imgpreview.getHeight(), b.getWidth(), b.getHeight()};
    }

    @Test
    public void listsTheScreenshotsAsCardsWithTheirNamesAndPictures() throws Exception {
        open("a.png", "b.png");
        assertTrue(shows(root(), "Screenshots"));
        assertEquals(2, gallery._clv1._getsize());
        TreeSet<String> titles = new TreeSet<String>();
        for (int i = 0; i < 2; i++) {
            titles.add(title(i));
            // the 200 x 100 picture fitted into the 310 x 190 image view, its ratio kept
            Bitmap b = bitmap(card(i, "imgscreenshot"));
            assertEquals(310, b.getWidth());
            assertEquals(155, b.getHeight());
        }
        // Both sets are sorted, so this holds whatever order the cards are in.
        assertEquals(files(), titles);
    }

    @Test
    public void anEmptyFolderShowsAnEmptyList() throws Exception {
        open();
        assertEquals(0, gallery._clv1._getsize());
        // No shown text view inside the list means no card was made for the empty folder.
        assertNull(find(gallery._clv1._asview().getObject(), TextView.class));
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void aMissingFolderShowsAnEmptyList() throws Exception {
        // The folder is never created, so the gallery opens on a path that does not exist.
        open(start(false));
        assertFalse(dir.exists());
        assertEquals(0, gallery._clv1._getsize());
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void aPictureOpensFullScreenFittedAndTurned_backOrTheMenuLabelClosesIt() throws Exception {
        open("a.png");
        View picture = card(0, "imgscreenshot");
        click(picture);
        assertTrue(gallery._pnlbackground.getVisible());
        // 200 x 100 on the 320 x 470 portrait screen: turned to 100 x 200, fitted to the 310 x 460 inside the
        // margins by its height, centred
        assertArrayEquals(new int[] {45, 5, 230, 460, 100, 200}, preview());
        back();
        assertFalse(gallery._pnlbackground.getVisible());
        assertFalse(gallery.isFinishing());
        click(picture);
        TextView menuLabel = gallery._imgmenu.getObject();
        // The menu label first closes an open preview; the second click, with no preview shown,
        // finishes the gallery.
        click(menuLabel);
        assertFalse(gallery._pnlbackground.getVisible());
        assertFalse(gallery.isFinishing());
        click(menuLabel);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void renameRenamesTheFileTheListAndTheTitle_aTakenNameIsRefused() throws Exception {
        open("a.png", "b.png");
        // The cards' order is not assumed, so the test finds the card that shows a.png.
        int a = title(0).equals("a.png") ? 0 : 1;
        click(card(a, "lblrename"));
        EditText input = find(root(), EditText.class);
        // The field is prefilled with the name, without its .png extension.
        assertEquals("a", input.getText().toString());
        input.setText("b");
        click(button(root(), OK));
        assertTrue(shows(root(), "A screenshot with this name exists already."));
        assertEquals(new TreeSet<String>(Arrays.asList("a.png", "b.png")), files());
        // This OK dismisses the message; the taken name was not applied.
        click(button(root(), OK));

        click(card(a, "lblrename"));
        find(root(), EditText.class).setText("tire");
        click(button(root(), OK));
        // The extension is added back, so typing tire gives tire.png.
        assertEquals(new TreeSet<String>(Arrays.asList("b.png", "tire.png")), files());
        assertEquals("tire.png", title(a));
        // the list holds the new name: the picture still opens
        click(card(a, "imgscreenshot"));
        assertNotNull(bitmap(gallery._imgpreview.getObject()));
        // No toast means the preview found the renamed file.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRenamedCardScrolledAwayAndBackIsFilledWithItsNewFile() throws Exception {
        main app = start(true);
        for (int i = 0; i < 24; i++)
            shot(String.format("s%02d.png", i), 4, 2);
        open(app);
        click(card(0, "lblrename"));
        find(root(), EditText.class).setText("tire");
        click(button(root(), OK));
        // The test treats each card as 280 pixels high, so this reaches the last card and takes
        // card 0 out of the filled range.
        scroll(23 * 280);
        assertEquals(0, gallery._clv1._getpanel(0).getNumberOfViews());
        scroll(0);
        // Refilling reads the name from the list's record, so the card shows the new name, not the
        // old file's.
        assertEquals("tire.png", title(0));
        assertNotNull(bitmap(card(0, "imgscreenshot")));
    }

    @Test
    public void deleteRemovesTheConfirmedOne_theLastOneClosesTheScreenWithItsDialog() throws Exception {
        open("a.png", "b.png");
        String second = title(1);
        click(card(0, "lbltrash"));
        assertTrue(shows(root(), "Delete this screenshot?"));
        click(button(root(), OK));
        assertEquals(new TreeSet<String>(Arrays.asList(second)), files());
        assertEquals(1, gallery._clv1._getsize());
        // The surviving card moves up to index 0.
        assertEquals(second, title(0));

        click(card(0, "lbltrash"));
        click(button(root(), OK));
        assertEquals(0, dir.list().length);
        assertTrue(shows(root(), "That was the last screenshot. The gallery will close."));
        // The screen stays open until the message is confirmed.
        assertFalse(gallery.isFinishing());
        click(button(root(), OK));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void shareHandsAChooserTheFileProvidersContentUri() throws Exception {
        open("a.png");
        click(card(0, "lblshare"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share the screenshot with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider, and the path is the bare file name.
        assertEquals("content://com.elverio.tire.provider/a.png", uri.toString());
        try (InputStream in = gallery.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver gives the file's own bytes, so the provider
            // maps the URI back to this file.
            assertArrayEquals(Files.readAllBytes(new File(dir, "a.png").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void cardsAreFilledOnlyNearTheVisibleRange() throws Exception {
        main app = start(true);
        for (int i = 0; i < 45; i++)
            shot(String.format("s%02d.png", i), 4, 2);
        open(app);
        // The test expects cards in the order that File.list returns, so names[i] is the file of
        // card i.
        String[] names = dir.list();
        // items 0 and 1 in view: cards up to 20 filled, the rest empty
        assertEquals(names[20], title(20));
        assertEquals(0, gallery._clv1._getpanel(21).getNumberOfViews());
        scroll(40 * 280);
        // items 40 and 41 in view: cards from 21 filled with their own files, those up to 20 emptied
        assertEquals(0, gallery._clv1._getpanel(20).getNumberOfViews());
        assertEquals(names[21], title(21));
        assertEquals(names[44], title(44));
    }

    @Test
    @Config(qualifiers = "land")
    public void onALandscapeScreenATallPictureIsTurnedAndAWideOneIsNot() throws Exception {
        main app = start(true);
        shot("tall.png", 100, 200);
        shot("wide.png", 400, 100);
        open(app);
        // Here too, the order of the two cards is not assumed.
        int tall = title(0).equals("tall.png") ? 0 : 1;
        // the 470 x 320 screen leaves 460 x 310 inside the margins
        click(card(tall, "imgscreenshot"));
        // The tall 100 x 200 picture is turned to 200 x 100 and scaled by 460 / 200 = 2.3 to 460 x
        // 230; top is 5 + (310 - 230) / 2 = 45.
        assertArrayEquals(new int[] {5, 45, 460, 230, 200, 100}, preview());
        back();
        click(card(1 - tall, "imgscreenshot"));
        // The wide 400 x 100 picture is not turned; it is scaled by 460 / 400 = 1.15 to 460 x 115,
        // and top is 5 + (310 - 115) / 2 = 102.5, placed at 102.
        assertArrayEquals(new int[] {5, 102, 460, 115, 400, 100}, preview());
    }

    @Test
    public void aPictureGoneFromTheFolderIsNotOpened() throws Exception {
        open("a.png");
        // Deleting after the list is built leaves a card whose file is gone.
        assertTrue(new File(dir, "a.png").delete());
        click(card(0, "imgscreenshot"));
        assertEquals("Image file not found", ShadowToast.getTextOfLatestToast());
        assertNull(bitmap(gallery._imgpreview.getObject()));
    }

    @Test
    public void renameCancelledAndDeleteLeftWithBackChangeNothing() throws Exception {
        open("a.png");
        click(card(0, "lblrename"));
        find(root(), EditText.class).setText("other");
        // Cancel drops the typed name.
        click(button(root(), CANCEL));
        click(card(0, "lbltrash"));
        assertTrue(shows(root(), "Delete this screenshot?"));
        // Back closes the open delete question without deleting and without closing the gallery.
        back();
        assertFalse(shows(root(), "Delete this screenshot?"));
        assertFalse(gallery.isFinishing());
        assertEquals(new TreeSet<String>(Arrays.asList("a.png")), files());
        assertEquals("a.png", title(0));
        assertEquals(1, gallery._clv1._getsize());
    }
}
