/*
 * Starts the app the way the system would, then prints the main screen's title and class, every
 * non-empty text in its view tree, and the titles of the options menu it builds.
 */
package com.elverio.tire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The start example: launches the app as Android would and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        main screen = AppHost.start();
        System.out.println("Screen: " + screen.getTitle() + " (" + screen.getClass().getName() + ")");
        print(screen.getWindow().getDecorView(), "  ");
        // RoboMenu gives onCreateOptionsMenu a menu to fill without a real action bar, so its
        // items can be listed.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++)
            System.out.println("  menu: " + menu.getItem(i).getTitle());
    }

    private static void print(View v, String indent) {
        // The walk is depth first, only text views holding text are printed, and children keep the
        // same indent.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent);
    }
}
