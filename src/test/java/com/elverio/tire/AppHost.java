/*
 * Stands in for Android's process and launch handling so that each Robolectric test starts the app
 * from scratch. newProcess resets the static state that the listed modules keep between tests.
 * start calls it, then launches main and the starter service that main asked for. openStarted
 * builds whichever activity the app requested next. idle drives the main looper for a set time so
 * that posted work runs before a test looks at the screen.
 */
package com.elverio.tire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the host's part: starts the app as Android would, and starts a fresh process for each test. */
public final class AppHost {
    /**
     * The classes whose static fields newProcess resets; a module left out here would carry its
     * state from one test into the next.
     */
    private static final Class<?>[] MODULES = {main.class, starter.class, activitygallery.class, activitysettings.class, activitygauges.class};

    private AppHost() {
    }

    /** Forgets the last test's process: the modules start again from their first creation. */
    public static void newProcess() throws Exception {
        for (Class<?> c : MODULES) {
            for (Field f : c.getDeclaredFields()) {
                // Only static, non-final fields hold process state that can be reassigned, so
                // instance fields and constants are skipped.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                // The named fields go back to what a fresh process holds; fields with any other
                // name keep their values.
                switch (f.getName()) {
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    default:
                }
            }
        }
    }

    /** Lets the main thread run what is posted, for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches main; creates the starter that it starts, as Android would, and waits for the screen. */
    public static main start() throws Exception {
        newProcess();
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        // Robolectric records a service start instead of running it, so the starter is created and
        // given a start command here by hand; when no start was recorded, no service is built.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null)
            Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
        idle(200);
        return c.get();
    }

    /** Opens the activity that the app started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> openStarted(Class<T> expected) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Taking the next recorded intent consumes it, so each call sees the launch that came
        // after the one before.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
            throw new AssertionError("Started: " + next);
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
        idle(200);
        return c;
    }
}
