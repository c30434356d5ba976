/*
 * Sends a synthetic down, move and up sequence straight to a view's dispatchTouchEvent, so its
 * touch listeners react without real input. drag lays out the path of points, and touch builds,
 * dispatches and recycles one event at a time.
 */
package it.selmenia.libs.dialogitems;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a view: touches it, moves in steps and lifts, as the touch listeners of the dialogs receive it. */
final class Finger {
    private Finger() {
    }

    /** Touches at (x, y), then moves steps times by (dx, dy), each step as three move events, then lifts. */
    static void drag(View v, float x, float y, float dx, float dy, int steps) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps; i++)
            for (int k = 0; k < 3; k++)
                touch(v, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i);
        touch(v, MotionEvent.ACTION_UP, x + dx * steps, y + dy * steps);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event is recycled right after dispatch, so a listener must not keep a reference to
        // it.
        e.recycle();
    }
}
