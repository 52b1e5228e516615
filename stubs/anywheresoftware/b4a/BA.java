// Stand-in for the B4A runtime's BA (not served by any registry): a module's context, its subs by
// name and the events raised on them. Only the members that this app calls.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public final Context context;
    public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
    public Service service;
    public Exception lastException;
    private boolean paused;

    /** A list that B4A code walks by index. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /**
     * The layout, shared BA and class name arguments are ignored in this stub, while the B4A
     * runtime keeps them in the BA it builds.
     */
    public BA(Context context, Object layout, BA sharedProcessBA, String notUsed, String className) {
        this.context = context;
        applicationContext = context.getApplicationContext();
        Common.Density = context.getResources().getDisplayMetrics().density;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    /** There is no debugger shell in this host. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (paused && !allowDuringPause)
            return null;
        Method m = htSubs.get(event.toLowerCase());
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        return invoke(m, params);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs.get(hook);
        if (m == null)
            return false;
        return Boolean.TRUE.equals(invoke(m, args));
    }

    private static Object invoke(Method m, Object[] params) {
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }
}
