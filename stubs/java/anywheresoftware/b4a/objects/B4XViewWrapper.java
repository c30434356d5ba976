// Stand-in for the B4A runtime: a wrapper of any view, with the cross-platform helpers (XUI) that the gallery calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
    public int getNumberOfViews() {
        return ((ViewGroup) getObject()).getChildCount();
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void SetBitmap(Bitmap bitmap) {
        ((ImageView) getObject()).setImageBitmap(bitmap);
    }

    public static class XUI {
        /** A new panel that raises its events under the given name. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper v = new B4XViewWrapper();
            v.setObject(p.getObject());
            return v;
        }

        /** The image, decoded no larger than it needs to be and scaled to fit the size (keeping its ratio if asked). */
        public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws Exception {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.InitializeSample(dir, file, width, height);
            Bitmap bm = b.getObject();
            double scale = Math.min((double) width / bm.getWidth(), (double) height / bm.getHeight());
            int w = keepRatio ? (int) Math.max(1, bm.getWidth() * scale) : width;
            int h = keepRatio ? (int) Math.max(1, bm.getHeight() * scale) : height;
            b.setObject(Bitmap.createScaledBitmap(bm, Math.max(1, w), Math.max(1, h), true));
            return b;
        }
    }
}
