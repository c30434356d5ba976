// Stand-in for the B4A runtime, written for this app from its call sites: the context of a module or class,
// with its sub table, its events and the conversions that the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public Service service;
    /** The process BA of a module; null for a process BA itself. */
    public final BA processBA;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    /** The activity's root view (read by reflection in the dialogs). */
    public final BALayout vg;
    /** The class instance whose subs this BA raises; null for a module, whose subs are static. */
    private final Object eventsTarget;
    private B4AException lastException;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (context != null) {
            applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
            Common.Density = context.getResources().getDisplayMetrics().density;
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.eventsTarget = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
    }

    public BA(BA parent, Object classInstance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.eventsTarget = classInstance;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that waits (Sleep): resume is called again with the state it left. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Collects the subs (methods named _name) under their lower-case name. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub, with the sender recorded for Sender; a sub that does not exist is skipped. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String name = event.toLowerCase(cul);
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + name + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    /**
     * In this stub the container, taskId and throwErrorIfMissing are ignored, and every call is
     * simply posted to the main looper as raiseEventFromUI does. The B4A runtime makes use of
     * them.
     */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        // Always false in this stub, so no hook sub is ever run, unlike the B4A runtime, which
        // calls a matching hook sub.
        return false;
    }

    /** Events are not held back while an activity is paused. */
    public void setActivityPaused(boolean paused) {
    }

    /**
     * Empty in this stub, so activity results reach no listener, whereas the B4A runtime forwards
     * them to the object that started the intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setLastException(Exception e) {
        BA owner = processBA == null ? this : processBA;
        owner.lastException = new B4AException();
        owner.lastException.setObject(e);
    }

    public B4AException getLastException() {
        return processBA == null ? lastException : processBA.lastException;
    }

    /** The class instance whose subs this BA raises, or null for a module. */
    public Object getEventsTarget() {
        return eventsTarget;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** Whole numbers print without a fraction: 5.0 is "5". */
    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return String.valueOf(value);
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(Number value) {
        if (value instanceof Double || value instanceof Float)
            return NumberToString(value.doubleValue());
        return String.valueOf(value.longValue());
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Number)
            return NumberToString((Number) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    /** The index of the first value that equals the test (numbers by their value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A type's public fields as [Name=value, ...]. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
