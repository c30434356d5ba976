/*
 * Sends taps through performClick rather than touch events, so only click listeners run. The
 * root's children are searched from the last one down. A child whose tag is not a map holding
 * "dialog" is skipped. If no such child is found, the test fails with AssertionError.
 */
package it.selmenia.libs.dialogitems;

import android.view.View;
import android.view.ViewGroup;

/** Taps that a user makes on a dialog, where no text marks the spot. */
final class Tap {
    private Tap() {
    }

    /** A tap outside the box: on the backdrop of the dialog on top (the last child of the root tagged with a map holding "dialog"). */
    static void outside(DialogScreen screen) {
        ViewGroup root = screen.panel.getObject();
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View v = root.getChildAt(i);
            if (v.getTag() instanceof java.util.Map && ((java.util.Map<?, ?>) v.getTag()).containsKey("dialog")) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("No dialog is shown");
    }

    /** A tap on the row (the panel) that shows the given text. */
    static void row(DialogScreen screen, String text) {
        ((View) screen.text(text).getParent()).performClick();
    }
}
