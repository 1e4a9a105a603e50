// Stand-in for OneSignal 3.x (push service; not served by the registries): the members the app calls.
// No push arrives by itself here: init() keeps the app's handlers, and the host hands each push to them and to
// the app's extender service, as the push service would.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static final String userId = UUID.randomUUID().toString();

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(userId));
    }

    /** The handlers the app registered with init(), which the host calls when it delivers a push. */
    public static NotificationReceivedHandler receivedHandler;
    public static NotificationOpenedHandler openedHandler;

    public static class Builder {
        private NotificationReceivedHandler received;
        private NotificationOpenedHandler opened;

        public Builder autoPromptLocation(boolean enable) { return this; }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) { return this; }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) { return this; }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) { received = handler; return this; }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) { opened = handler; return this; }

        public void init() {
            receivedHandler = received;
            openedHandler = opened;
        }
    }
}
