// Stand-in for the B4A runtime, written for this app from its call sites: loads a layout (res/layout/<name>.xml)
// into a panel, binds its named views to the module's fields, hooks their events and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The factor by which a screen wider than 320 dip (its shorter side) grows the views, at the scale rate set. */
    private static double scaleFactor() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return 1 + scaleRate * (Math.min(dm.widthPixels, dm.heightPixels) / dm.density / 320 - 1);
    }

    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        double factor = scaleFactor();
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.SetLayout((int) (vw.getLeft() * factor), (int) (vw.getTop() * factor), (int) (vw.getWidth() * factor), (int) (vw.getHeight() * factor));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
            }
        }
    }

    public static boolean isPortrait() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return dm.heightPixels >= dm.widthPixels;
    }

    /** Inflates the layout into the parent and joins its views to the module or class of the BA. */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Resources res = ba.context.getResources();
        String file = name.toLowerCase(BA.cul);
        // In this stub the layout is an Android XML resource looked up by its lower-cased name,
        // unlike B4A, which reads its own layout files from the assets.
        int id = res.getIdentifier(file, "layout", ba.context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, parent, true);
        LinkedHashMap<String, View> named = new LinkedHashMap<String, View>();
        for (int i = first; i < parent.getChildCount(); i++)
            place(parent.getChildAt(i), ViewWrapper.widthOf(parent), ViewWrapper.heightOf(parent), named);
        Object target = ba.getEventsTarget() != null ? ba.getEventsTarget() : ba.activity;
        Object module = ba.getEventsTarget() != null ? target : target.getClass();
        HashMap<String, ViewWrapperAndAnchor> anchors = new HashMap<String, ViewWrapperAndAnchor>();
        for (java.util.Map.Entry<String, View> e : named.entrySet()) {
            View v = e.getValue();
            Field f = field(target, "_" + e.getKey());
            if (f != null && !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                Object custom = f.get(target) != null ? f.get(target) : f.getType().newInstance();
                f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, module, e.getKey());
                // In this stub a custom view gets the inflated view as its base, a new
                // LabelWrapper and an empty Map, unlike B4A, which passes the designer's text
                // label and custom properties.
                f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(custom, v, new LabelWrapper(), new Map());
                f.set(target, custom);
            } else {
                if (f != null)
                    f.set(target, AbsObjectWrapper.ConvertToWrapper(f.getType().newInstance(), v));
                ViewWrapper.hookEvents(v, ba, e.getKey());
            }
            anchors.put(e.getKey(), new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
        }
        Class<?> script;
        try {
            script = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), anchors, ViewWrapper.widthOf(parent), ViewWrapper.heightOf(parent), Common.Density);
    }

    /** Gives a view that fills its parent the parent's size in pixels, a view with no tag the designer's empty Tag, and collects the named views. */
    private static void place(View v, int parentWidth, int parentHeight, java.util.Map<String, View> named) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int left = lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).x : 0;
        int top = lp instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp).y : 0;
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
            lp.width = parentWidth - left;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
            lp.height = parentHeight - top;
        if (v.getTag() == null)
            v.setTag("");
        if (v.getId() != View.NO_ID)
            named.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul), v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                place(g.getChildAt(i), lp.width, lp.height, named);
        }
    }

    private static Field field(Object target, String name) {
        try {
            return target.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
