// Stand-in for OneSignal 3.x (push service; not served by the registries).
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
