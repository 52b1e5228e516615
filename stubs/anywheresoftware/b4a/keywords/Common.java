// Stand-in for the B4A runtime's Common keywords (not served by any registry): logging and calling
// a module's sub by name, at once or through the main thread's queue.
package anywheresoftware.b4a.keywords;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Common {
    public static float Density = 1;

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    /** Calls the target's sub after the current event, from the main thread's queue. */
    public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object arg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callSub(component, sub, arg);
            }
        });
    }

    public static void CallSubDelayed3(BA ba, final Object component, final String sub, final Object arg1, final Object arg2) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callSub(component, sub, arg1, arg2);
            }
        });
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, arg1, arg2);
    }

    /** Calls _sub (in lower case) on the target, a static sub when the target is a class. */
    private static Object callSub(Object component, String sub, Object... args) {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        String name = "_" + sub.toLowerCase();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try {
                    return m.invoke(component instanceof Class ? null : component, args);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }
}
