// Stand-in for the B4A runtime: written for this project from the calls its code makes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Raises events: an event "name" calls the static sub "_name" of the activity's class, when that
 * class has one.
 */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The application's context, for the keywords that have no BA at hand. */
    public static Context applicationContext;

    public final Context context;
    /** The activity this BA belongs to, or null for the process' BA. */
    public final Activity activity;
    private final Class<?> eventClass;
    private boolean paused;

    public BA(Context context, Class<?> eventClass) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.eventClass = eventClass;
        applicationContext = context.getApplicationContext();
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of the event; while the activity is paused only when allowDuringPause. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
            boolean throwErrorIfMissingSub, Object... params) {
        if (paused && !allowDuringPause)
            return null;
        Method sub = findSub(event);
        if (sub == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        try {
            return sub.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean subExists(String event) {
        return findSub(event) != null;
    }

    private Method findSub(String event) {
        String name = "_" + event.toLowerCase(Locale.ROOT);
        for (Method m : eventClass.getMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    /** Nothing in this app starts an activity for a result, so no one waits for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(double value) {
        DecimalFormat format = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.isNaN(value) || Double.isInfinite(value) ? String.valueOf(value) : format.format(value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : ObjectToString(o).charAt(0);
    }
}
