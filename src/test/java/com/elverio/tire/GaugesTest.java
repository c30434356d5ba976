/*
 * Checks the gauges screen's layout in portrait and in landscape. The screen is opened from main's
 * first menu item, and views are looked up by their designer names. assertGrid checks the shared 2
 * x 2 arrangement, then each test checks where each gauge's title and info labels sit in its
 * panel.
 */
package com.elverio.tire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GaugesTest {
    private Activity screen;

    private void openGauges() throws Exception {
        main app = AppHost.start();
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        AppHost.idle(100);
        screen = AppHost.openStarted(activitygauges.class).get();
    }

    private View view(String name) {
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    /** The four panels share pnlbase in a 2 x 2 grid; each gauge is square. */
    private void assertGrid() {
        View base = view("pnlbase");
        assertEquals(screen.getWindow().getDecorView().getWidth(), base.getWidth());
        for (int n = 1; n <= 4; n++) {
            View panel = view("pnlgauge" + n);
            // Odd numbers sit in the left column and 1 and 2 in the top row, so panel 4 starts at
            // half the base's width and half its height.
            assertEquals(n % 2 == 1 ? 0 : base.getWidth() / 2, panel.getLeft());
            assertEquals(n <= 2 ? 0 : base.getHeight() / 2, panel.getTop());
            assertEquals(base.getWidth() / 2, panel.getWidth());
            assertEquals(view("gauge" + n).getWidth(), view("gauge" + n).getHeight());
        }
    }

    @Test
    public void inPortraitEachGaugeIsCentredWithItsTitleAboveAndItsInfoBelow() throws Exception {
        openGauges();
        assertGrid();
        for (int n = 1; n <= 4; n++) {
            View panel = view("pnlgauge" + n), gauge = view("gauge" + n), title = view("lblgauge" + n), info = view("lblinfo" + n);
            // The margins on both sides are equal within one pixel, since halving an odd remainder
            // rounds.
            assertTrue(Math.abs(panel.getWidth() - gauge.getWidth() - 2 * gauge.getLeft()) <= 1);
            assertTrue(Math.abs(panel.getHeight() - gauge.getHeight() - 2 * gauge.getTop()) <= 1);
            // The title fills the space above the gauge and the info label the space below it,
            // together spanning the panel's height.
            assertEquals(0, title.getTop());
            assertEquals(gauge.getTop(), title.getBottom());
            assertEquals(gauge.getBottom(), info.getTop());
            assertEquals(panel.getHeight(), info.getBottom());
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeEachGaugeIsAtTheLeftWithItsLabelsBeside() throws Exception {
        openGauges();
        assertGrid();
        for (int n = 1; n <= 4; n++) {
            View panel = view("pnlgauge" + n), gauge = view("gauge" + n), title = view("lblgauge" + n), info = view("lblinfo" + n);
            // The gauge keeps a fixed left offset of 15, and both labels start at the same x to
            // its right.
            assertEquals(15, gauge.getLeft());
            assertTrue(title.getLeft() > gauge.getRight());
            assertEquals(title.getLeft(), info.getLeft());
            // The title takes a third of the panel's height, and the info label runs from its
            // bottom to the panel's bottom.
            assertEquals(panel.getHeight() / 3, title.getHeight());
            assertEquals(title.getBottom(), info.getTop());
            assertEquals(panel.getHeight(), info.getBottom());
        }
    }
}
