// Stand-in for the B4A runtime: a typeface. The code names no icon font file, so FONTAWESOME is the default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;

    public static Typeface getFONTAWESOME() {
        return Typeface.DEFAULT;
    }
}
