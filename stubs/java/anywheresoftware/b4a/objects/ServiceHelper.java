// Stand-in for the B4A runtime, written for this app from its call sites: the service side of the runtime. The
// starter service is created before any activity module runs; init() hands uncaught errors to its Application_Error.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    private static BA starterBA() {
        try {
            return (BA) Class.forName(BA.applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Hands uncaught errors to the starter's Application_Error (once per process). */
    public static void init() {
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    /** Raises Application_Error (error, stack trace); when that returns True, the default handling follows. */
    private static class ErrorHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        ErrorHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        public void uncaughtException(Thread thread, Throwable error) {
            BA ba = starterBA();
            boolean passOn = true;
            if (ba != null && ba.subExists("application_error")) {
                StringWriter trace = new StringWriter();
                error.printStackTrace(new PrintWriter(trace));
                B4AException e = new B4AException();
                e.setObject(error instanceof Exception ? (Exception) error : new Exception(error));
                try {
                    passOn = Boolean.TRUE.equals(ba.raiseEvent(null, "application_error", e, trace.toString()));
                } catch (RuntimeException inner) {
                    Log.e("B4A", "Application_Error failed", inner);
                }
            }
            if (passOn && previous != null)
                previous.uncaughtException(thread, error);
        }
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
        private static boolean startRequested;

        /** Starts the starter unless it runs already; the activity's layout then waits for its Service_Create. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (starterBA() != null)
                return true;
            waitForLayouts.add(waitForLayout);
            startRequested = true;
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
            startRequested = true;
            context.startService(intent);
        }

        /** Lets the waiting activities go on; false when nothing asked for the service. */
        public static boolean runWaitForLayouts() {
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
            boolean requested = startRequested;
            startRequested = false;
            return requested;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (processBA == null)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
            waitForLayouts.clear();
        }

        /** The intent that started the service: the one a receiver passed on, or the service's own. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
            return iw;
        }
    }
}
