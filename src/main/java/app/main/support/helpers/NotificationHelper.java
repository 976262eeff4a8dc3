/*
 * Wraps a Context to post notifications. On Android O and later, the constructor registers one
 * default channel, and buildNotification makes builders that name that channel's id, so
 * constructing the helper first is what makes the channel exist. The NotificationManager is looked
 * up on first use and cached in a field.
 */
package app.main.support.helpers;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

public class NotificationHelper extends ContextWrapper {

    public NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);

        // Notification channels exist only from API 26, so on older versions no channel is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel defaultChannel = new NotificationChannel(
                    "com.example.allinonevideodownloader",
                    "allinonevideodownloader", NotificationManager.IMPORTANCE_DEFAULT);

            defaultChannel.enableLights(false);
            defaultChannel.enableVibration(true);
            defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(defaultChannel);
        }

    }

    /**
     * The channel id here must stay identical to the one registered in the constructor.
     * Auto-cancel removes the notification once it is tapped.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String body, PendingIntent intent, Uri sound, int icon) {
        return new Notification.Builder(getApplicationContext(),
                "com.example.allinonevideodownloader")
                .setContentIntent(intent)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(icon)
                .setSound(sound)
                .setAutoCancel(true);
    }

    public NotificationManager getNotificationManager() {
        // Fetched on first use and reused afterwards; the constructor already calls this on API 26
        // and above.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
