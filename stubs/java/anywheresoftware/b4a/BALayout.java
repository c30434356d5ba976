// Stand-in for the B4A runtime: the panel that places each child at the left, top, width and height it is given.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The device's density, which DipToCurrent scales by. */
    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }
}
