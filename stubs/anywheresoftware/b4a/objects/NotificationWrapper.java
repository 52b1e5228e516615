// Stand-in for the B4A runtime's NotificationWrapper (not served by any registry): builds a real
// notification on a channel of the given importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    private Notification.Builder builder;
    private int defaults = Notification.DEFAULT_ALL;

    public void Initialize2(int importance) {
        Context context = BA.applicationContext;
        String channel = "channel_" + importance;
        context.getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel(channel, channel, importance));
        builder = new Notification.Builder(context, channel);
    }

    public void setIcon(String name) {
        Context context = BA.applicationContext;
        builder.setSmallIcon(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public void setVibrate(boolean value) {
        setDefault(Notification.DEFAULT_VIBRATE, value);
    }

    public void setSound(boolean value) {
        setDefault(Notification.DEFAULT_SOUND, value);
    }

    public void setLight(boolean value) {
        setDefault(Notification.DEFAULT_LIGHTS, value);
    }

    private void setDefault(int flag, boolean value) {
        defaults = value ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    /**
     * The ba and activity arguments are ignored in this stub, so tapping the notification starts
     * nothing, unlike B4A, where the activity passed is the one started when the user presses the
     * notification.
     */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        builder.setContentTitle(title).setContentText(body);
    }

    public Notification getObject() {
        return builder.build();
    }
}
