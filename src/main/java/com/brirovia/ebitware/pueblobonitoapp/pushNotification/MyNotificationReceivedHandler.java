/*
 * Receives each push notification the OneSignal SDK delivers and reads an optional user id out of
 * the payload's additional JSON data.
 */
package com.brirovia.ebitware.pueblobonitoapp.pushNotification;

import android.app.Application;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private Application application;

    public MyNotificationReceivedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        String customKey;
        customKey = "";

        // Payloads may carry no additional data; when they do, optString still yields an empty
        // string if the key is missing.
        if (data != null) {
            customKey = data.optString("id_usuario", "");

        }

    }
}
