// Stand-in for the B4A runtime, written for this app from its call sites: the keywords of the language.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.streams.File;

import java.text.NumberFormat;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final TypefaceWrapper Typeface = null;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final Application Application = null;
    public static final Regex Regex = new Regex();

    public static class Application {
        public static String getVersionName() {
            try {
                return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static char Chr(int codePoint) {
        return (char) codePoint;
    }

    public static double Round2(double value, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(value * shift) / shift;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        NumberFormat f = NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored in this stub, and the value is only converted to a string, unlike
        // B4A, which first applies a format such as a number pattern.
        return BA.ObjectToString(value);
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and colour are ignored in this stub, and every message goes to the Android log at
        // info level under one tag.
        Log.i("B4A", message);
    }

    public static B4AException LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The BA that raises the subs of a module (given as its class) or of a class instance. */
    private static BA targetBA(Object module) {
        if (module instanceof B4AClass)
            return ((B4AClass) module).getBA();
        try {
            return (BA) ((Class<?>) module).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean SubExists(BA ba, Object module, String sub) {
        BA target = targetBA(module);
        return target != null && target.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object module, String sub) {
        return targetBA(module).raiseEvent(null, sub);
    }

    private static void callSubDelayed(final Object module, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA target = targetBA(module);
                // In this stub a target with no BA drops the call, unlike B4A, which starts the
                // target module first and then runs the delayed sub.
                if (target != null)
                    target.raiseEvent(null, sub, args);
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        callSubDelayed(module, sub);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        callSubDelayed(module, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        callSubDelayed(module, sub, arg1, arg2);
    }

    /** Starts an Intent, or the activity module given by its class. */
    public static void StartActivity(BA ba, Object activity) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        android.content.Context context = activityBA != null && activityBA.activity != null ? activityBA.activity : BA.applicationContext;
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Resumes the sub after the given time, from the main thread. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    sub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }
}
