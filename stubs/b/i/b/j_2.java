// Stand-in for Jetpack's NotificationCompat.Builder (shrunk name b.i.b.j_2): collects what the app
// sets (icon on s, title, text, auto-cancel, sound, content intent g) and builds a real framework
// Notification on the given channel.
package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class j_2 {
    /** The notification being built: its icon, when, flags and sound are used. */
    public final Notification s = new Notification();
    /** Content intent. */
    public PendingIntent g;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;

    public j_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        s.when = System.currentTimeMillis();
    }

    public j_2(Context context) {
        this(context, null);
    }

    /** Content title. */
    public j_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Content text. */
    public j_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Auto-cancel: the notification goes away when tapped. */
    public j_2 c(boolean autoCancel) {
        if (autoCancel) {
            s.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            s.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    /** Sound. */
    public j_2 g(Uri sound) {
        s.sound = sound;
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        // The framework builder's channel constructor exists only from API 26, whereas
        // NotificationCompat.Builder also works on older releases.
        Notification.Builder builder = channelId != null
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(s.icon)
                .setWhen(s.when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (s.sound != null) {
            builder.setSound(s.sound);
        }
        return builder.build();
    }
}
