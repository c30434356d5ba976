/*
 * Builds under Robolectric the activity, root layout and pair of BA objects that a B4A activity
 * module would have, so that dialogs can be opened and their callbacks reach a test class. open
 * wires the module in before any dialog exists, and idle advances the main looper so that posted
 * work runs. views and text search the shown view tree; because text throws when nothing matches,
 * a bare call to it checks that a text is on screen.
 */
package it.selmenia.libs.dialogitems;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;

/**
 * A screen for the dialogs, as an activity module gives it: its root panel, its BA, and a module whose
 * static subs (_event_click) receive the dialogs' callbacks. The module is the test class that names it:
 * it holds a public static BA processBA.
 */
public final class DialogScreen {
    public final Activity activity;
    public final BA ba;
    public final PanelWrapper panel;

    private DialogScreen(Activity activity, BA ba, PanelWrapper panel) {
        this.activity = activity;
        this.ba = ba;
        this.panel = panel;
    }

    public static DialogScreen open(Class<?> module) throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout root = new BALayout(a);
        a.setContentView(root);
        // The process BA loads the module's subs so that events can be raised on it by name. It is
        // then stored in the module's static processBA field, and getField throws if the module
        // has no public field of that name.
        BA processBA = new BA(a.getApplicationContext(), null, null, "com.elverio.tire", module.getName());
        processBA.loadHtSubs(module);
        module.getField("processBA").set(null, processBA);
        BA ba = new BA(a, root, processBA, "com.elverio.tire", module.getName());
        // The process side reaches the activity's BA through this weak reference.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(ba);
        idle(50);
        return new DialogScreen(a, ba, AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), root));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown views of a class under the root, in the order they are drawn. */
    public <T extends View> ArrayList<T> views(Class<T> type) {
        ArrayList<T> found = new ArrayList<T>();
        collect(panel.getObject(), type, found);
        return found;
    }

    private static <T extends View> void collect(View v, Class<T> type, ArrayList<T> found) {
        // A hidden view hides its whole subtree, so its children are skipped too, and parents come
        // before their children in the list.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (type.isInstance(v))
            found.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), type, found);
    }

    /** The shown text view whose text is the given one. */
    public TextView text(String text) {
        for (TextView t : views(TextView.class))
            if (t.getText().toString().equals(text))
                return t;
        throw new AssertionError("No view shows " + text);
    }
}
