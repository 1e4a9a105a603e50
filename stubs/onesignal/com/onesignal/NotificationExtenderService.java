// Stand-in for OneSignal 3.x (push service; not served by the registries): the service an app extends to
// see each push before it is shown. displayNotification posts it through the NotificationManager.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public abstract class NotificationExtenderService extends Service {

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
        public Integer androidNotificationId;
    }

    private static final String CHANNEL = "fcm_fallback_notification_channel";
    private OSNotificationReceivedResult current;

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    /** Hands one received push to onNotificationProcessing, as the push service does; shows it unless handled. */
    public final boolean processNotification(OSNotificationReceivedResult notification) {
        current = notification;
        boolean handled = onNotificationProcessing(notification);
        if (!handled) displayNotification(null);
        return handled;
    }

    /**
     * Unlike OneSignal 3.x, where this returns an OSNotificationDisplayedResult, the stub returns
     * nothing and posts only the title, the body and the app icon on a single fallback channel.
     */
    protected void displayNotification(OverrideSettings overrideSettings) {
        if (current == null) return;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setContentTitle(current.payload.title)
                .setContentText(current.payload.body)
                .setSmallIcon(getApplicationInfo().icon);
        if (overrideSettings != null && overrideSettings.extender != null) builder.extend(overrideSettings.extender);
        int id = overrideSettings != null && overrideSettings.androidNotificationId != null
                ? overrideSettings.androidNotificationId
                : (current.payload.notificationID != null ? current.payload.notificationID.hashCode() : 0);
        manager.notify(id, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
