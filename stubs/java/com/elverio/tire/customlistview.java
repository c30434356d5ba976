// Stand-in for the list view library class compiled into the app: a vertical scrolling list of panels, each with a
// value. It raises <event>_VisibleRangeChanged (first, last) when the items in view change.
package com.elverio.tire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class customlistview {
    private BA ba;
    private String event;
    private ViewGroup base;
    private ScrollView scroll;
    private BALayout items;
    private final ArrayList<Object> values = new ArrayList<Object>();
    private int first = -1, last = -1;
    private boolean checkPosted;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_visiblerangechanged";
        return "";
    }

    /** Fills the view that stands in the layout with the scrolling list. */
    public String _designercreateview(Object baseView, LabelWrapper label, Map props) {
        // The props map and the label are ignored, so designer settings such as the divider size
        // and color have no effect in this stub and items sit with no gap between them, unlike
        // xCustomListView.
        base = (ViewGroup) baseView;
        scroll = new ScrollView(base.getContext());
        items = new BALayout(base.getContext());
        scroll.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        base.addView(scroll, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                checkVisibleRange();
            }
        });
        return "";
    }

    public B4XViewWrapper _asview() {
        B4XViewWrapper v = new B4XViewWrapper();
        v.setObject(base);
        return v;
    }

    public int _getsize() {
        return values.size();
    }

    public B4XViewWrapper _getpanel(int index) {
        B4XViewWrapper v = new B4XViewWrapper();
        v.setObject(items.getChildAt(index));
        return v;
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    /** Adds the panel below the last item, at the height it has. */
    public String _add(B4XViewWrapper panel, Object value) {
        // No click listener is set on the panel, so the ItemClick event that xCustomListView
        // raises for a tapped item never comes from this stub.
        View p = panel.getObject();
        int height = ViewWrapper.heightOf(p);
        items.addView(p, new AbsoluteLayout.LayoutParams(ViewWrapper.widthOf(base), height, 0, contentHeight()));
        values.add(value);
        layoutChanged();
        return "";
    }

    public String _removeat(int index) {
        items.removeViewAt(index);
        values.remove(index);
        int top = 0;
        for (int i = 0; i < items.getChildCount(); i++) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) items.getChildAt(i).getLayoutParams();
            lp.y = top;
            top += lp.height;
        }
        layoutChanged();
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        values.clear();
        layoutChanged();
        return "";
    }

    /** The index of the item that holds the view. */
    public int _getitemfromview(B4XViewWrapper view) {
        View v = view.getObject();
        while (v.getParent() != items)
            v = (View) v.getParent();
        return items.indexOfChild(v);
    }

    private int contentHeight() {
        int n = items.getChildCount();
        if (n == 0)
            return 0;
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) items.getChildAt(n - 1).getLayoutParams();
        return lp.y + lp.height;
    }

    private void layoutChanged() {
        ViewGroup.LayoutParams lp = items.getLayoutParams();
        lp.height = contentHeight();
        items.setLayoutParams(lp);
        first = last = -1;
        if (checkPosted)
            return;
        checkPosted = true;
        BA.handler.post(new Runnable() {
            public void run() {
                checkPosted = false;
                checkVisibleRange();
            }
        });
    }

    private void checkVisibleRange() {
        int top = scroll.getScrollY(), bottom = top + ViewWrapper.heightOf(base);
        int newFirst = -1, newLast = -1;
        for (int i = 0; i < items.getChildCount(); i++) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) items.getChildAt(i).getLayoutParams();
            if (lp.y + lp.height > top && lp.y < bottom) {
                if (newFirst == -1)
                    newFirst = i;
                newLast = i;
            }
        }
        if (newFirst == -1 || (newFirst == first && newLast == last))
            return;
        first = newFirst;
        last = newLast;
        ba.raiseEvent(this, event, first, last);
    }
}
