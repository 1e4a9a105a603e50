/*
 * Handles a OneSignal notification being opened: the library calls notificationOpened with the
 * open result, and this handler only reads the payload's title and prints it to standard output.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

public class CustomOppenedOneSignal implements OneSignal.NotificationOpenedHandler {

    private final Context context;
    private NotificationManager notificationManager;
    private SharedPreferences userPreferences;

    public CustomOppenedOneSignal(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationPayload payload = result.notification.payload;
        System.out.println("PAYLOAD: " + payload.title);
    }
}
