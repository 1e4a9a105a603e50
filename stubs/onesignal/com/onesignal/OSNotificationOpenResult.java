// Stand-in for OneSignal 3.x (push service; not served by the registries).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
