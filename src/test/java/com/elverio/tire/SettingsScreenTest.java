/*
 * Drives the settings screen through its rows as a user would and checks both what it shows and
 * what reaches starter._settingstorage. Rows are found by their shown text and clicked through
 * their parent view. Sliders are moved with a touch down and up on their track, and every action
 * idles the looper. Tests then close the screen with back or its close button and read the store
 * back as numbers or booleans.
 */
package com.elverio.tire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

/** The settings screen, opened from the app's start through the menu, its rows changed as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Main's third menu item opens the settings; the controller is returned so a test can recreate
     * the activity.
     */
    private static ActivityController<activitysettings> open() throws Exception {
        main screen = AppHost.start();
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(2)).click();
        AppHost.idle(100);
        return AppHost.openStarted(activitysettings.class);
    }

    private static double stored(String key) throws Exception {
        return BA.ObjectToNumber(starter._settingstorage._get(key));
    }

    /** The shown text views, in the order they are drawn. */
    private static ArrayList<TextView> shown(View v, ArrayList<TextView> found) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (v.getVisibility() != View.VISIBLE)
            return found;
        if (v instanceof TextView)
            found.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                shown(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    /** The shown text views with this text (or this text, a space and more). */
    private static ArrayList<TextView> texts(Activity a, String s) {
        // Also accepting the text followed by a space finds a row whose shown text continues after
        // the given words.
        ArrayList<TextView> found = new ArrayList<TextView>();
        for (TextView v : shown(a.getWindow().getDecorView(), new ArrayList<TextView>()))
            if (v.getText().toString().equals(s) || v.getText().toString().startsWith(s + " "))
                found.add(v);
        return found;
    }

    private static TextView text(Activity a, String s) {
        ArrayList<TextView> found = texts(a, s);
        // Exactly one match is required, so a click never lands on the wrong row.
        assertEquals("views showing " + s, 1, found.size());
        return found.get(0);
    }

    private static boolean shows(Activity a, String s) {
        return !texts(a, s).isEmpty();
    }

    /** Clicks the row (or list item) that shows the text. */
    private static void click(Activity a, String s) {
        ((View) text(a, s).getParent()).performClick();
        AppHost.idle(100);
    }

    /** Touches the slider of the row with this subtitle at x on its track. */
    private static void slide(Activity a, String subtitle, float x) {
        // The slider's track is the row's fourth child; the touch lands at height 30 on it.
        View track = ((ViewGroup) text(a, subtitle).getParent()).getChildAt(3);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            track.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30, 0));
    }

    private static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle(100);
    }

    /** Clicks the close button, left of the screen's title. */
    private static void close(Activity a) {
        ((ViewGroup) text(a, "Settings").getParent()).getChildAt(0).performClick();
        AppHost.idle(100);
    }

    @Test
    public void showsTheStoredSettingsAndSavesTheEditsOnClose() throws Exception {
        Activity a = open().get();
        // These values are shown before any edit, so they come from the stored settings.
        for (String s : new String[] {"Device language", "Celsius", "bar", "2", "2.7", "Connect to the last device", "Restore the default settings"})
            assertTrue(s, shows(a, s));
        click(a, "Temperature unit");
        click(a, "Fahrenheit");
        click(a, "Connect to the last device");
        click(a, "Refresh automatically");
        slide(a, "Lower limit", 145);
        click(a, "App language");
        click(a, "Italian");
        // After back the edits are in the store and the screen stays open, its labels now in
        // Italian.
        back(a);
        assertEquals(0, stored("sett_unit_temperature"), 0);
        assertFalse((Boolean) starter._settingstorage._get("sett_use_last_btdevice"));
        assertFalse((Boolean) starter._settingstorage._get("sett_refresh_auto"));
        assertEquals(2.4, stored("sett_tire_green_min"), 1e-4);
        assertEquals(2, stored("sett_currentlanguage"), 0);
        assertFalse(a.isFinishing());
        assertTrue(shows(a, "Lingua dell'app") && shows(a, "Fahrenheit") && shows(a, "2.4"));
    }

    @Test
    public void pressureLimitsAreShownInTheChosenUnitAndStoredInBar() throws Exception {
        Activity a = open().get();
        click(a, "Pressure unit");
        click(a, "psi");
        close(a);
        assertEquals(1, stored("sett_unit_pressure"), 0);
        assertTrue(shows(a, "29") && shows(a, "39.2"));
        // psi: from 26.1 to 43.5 by 1.5; x 110 is 32.5 psi on the track, the nearest step 32.1
        slide(a, "Lower limit", 110);
        close(a);
        // The store keeps limits in bar, so the stored lower limit is 32.1 psi divided by
        // 14.5037738 psi per bar, about 2.213.
        assertEquals(32.1 / 14.5037738, stored("sett_tire_green_min"), 1e-4);
        assertTrue(shows(a, "32.1"));
    }

    @Test
    public void theUpperLimitIsKeptAboveTheLower() throws Exception {
        Activity a = open().get();
        slide(a, "Lower limit", 300);
        slide(a, "Upper limit", 0);
        assertTrue(shows(a, "3") && shows(a, "2.2"));
        back(a);
        // Sliding the upper limit to the start of its track still leaves it 0.2 above the lower
        // limit in the store.
        assertEquals(3.0, stored("sett_tire_green_min"), 1e-4);
        assertEquals(3.2, stored("sett_tire_green_max"), 1e-4);
    }

    @Test
    public void theEditsOutliveThePause() throws Exception {
        ActivityController<activitysettings> c = open();
        click(c.get(), "Temperature unit");
        click(c.get(), "Fahrenheit");
        // Recreating pauses and restores the activity; the chosen unit stays on screen and in the
        // store.
        c.recreate();
        AppHost.idle(200);
        Activity a = c.get();
        assertTrue(shows(a, "Fahrenheit"));
        assertEquals(1, stored("sett_unit_temperature"), 0);
        back(a);
        assertEquals(0, stored("sett_unit_temperature"), 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void unchangedValuesReportNoChangeAndCloseTheScreen() throws Exception {
        Activity a = open().get();
        click(a, "Temperature unit");
        // Back with the unit list open closes the list, not the screen.
        back(a);
        assertFalse(shows(a, "Fahrenheit") || a.isFinishing());
        for (String row : new String[] {"Connect to the last device", "Send the debug logs"}) {
            // Each first toggle marks the dialog as changed, and the second toggle restores the
            // value, so nothing counts as changed afterwards.
            click(a, row);
            assertTrue(activitysettings.mostCurrent._settingsdialog._settingschanged());
            click(a, row);
        }
        assertFalse(activitysettings.mostCurrent._settingsdialog._settingschanged());
        back(a);
        assertTrue(a.isFinishing());
        // With nothing changed, back finishes the screen, and the module logs that fact under the
        // B4A tag.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("TA settings: nothing changed")));
    }

    @Test
    public void restoreDefaultsClearsTheStoreAndStoresTheDefaults() throws Exception {
        Activity a = open().get();
        // A non-default value is put straight into the store so that the reset has something to
        // undo.
        starter._settingstorage._put("sett_refresh_time", 100);
        click(a, "Restore the default settings");
        // Back does not dismiss the confirmation; the screen stays open with the question shown.
        back(a);
        assertFalse(a.isFinishing());
        assertTrue(shows(a, "All settings will be lost. Go on?"));
        // The confirm button is the shown Button whose tag map holds the message dialog's positive
        // key.
        for (TextView b : shown(a.getWindow().getDecorView(), new ArrayList<TextView>()))
            if (b instanceof Button && b.getTag() instanceof Map.MyMap && Integer.valueOf(activitysettings.mostCurrent._messagedialog._key_positive).equals(((Map.MyMap) b.getTag()).get("button")))
                b.performClick();
        AppHost.idle(100);
        // The reset stores 5000 as the refresh time.
        assertEquals(5000, stored("sett_refresh_time"), 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void sendDebugLogsZipsTheNewestTenAndFailsOnTheHiddenZipName() throws Exception {
        Activity a = open().get();
        File dir = new File(starter._internalfilepath + sharedvar._logfolder);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            File f = new File(dir, "old" + (char) ('a' + i) + ".log");
            f.createNewFile();
            // olda gets the newest time, now + 20 s, and each next letter is one second older, so
            // the ten newest are olda to oldj.
            f.setLastModified(now + (20 - i) * 1000L);
        }
        click(a, "Send the debug logs");
        back(a);
        assertTrue(shows(a, "Debug logs"));
        // The Debug logs view stays until the work ends, so the loop sleeps and idles up to 100
        // times waiting for it to go.
        for (int i = 0; i < 100 && shows(a, "Debug logs"); i++) {
            Thread.sleep(20);
            AppHost.idle(100);
        }
        assertFalse(shows(a, "Debug logs"));
        ArrayList<String> added = new ArrayList<String>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
            if (l.msg.startsWith("Adding file "))
                added.add(new File(l.msg).getName());
        // The ten newest are added newest first; oldk, oldl and the older debug log are left out.
        assertEquals("[olda.log, oldb.log, oldc.log, oldd.log, olde.log, oldf.log, oldg.log, oldh.log, oldi.log, oldj.log]", added.toString());
        // The test expects the zipping to report zero files and no share activity to start,
        // leaving the settings screen open.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Error while zipping, n. of files: 0")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shows(a, "Send the debug logs") && !a.isFinishing());
    }
}
