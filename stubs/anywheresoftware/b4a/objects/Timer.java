// Stand-in for the B4A runtime's Timer (not served by any registry): raises <name>_Tick on the main
// thread every interval while enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase() + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        enabled = value;
        handler.removeCallbacks(this);
        if (value)
            handler.postDelayed(this, interval);
    }

    @Override
    public void run() {
        handler.postDelayed(this, interval);
        ba.raiseEvent(this, event);
    }
}
