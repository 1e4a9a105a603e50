// Stand-in for OneSignal 3.x (push service; not served by the registries).
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public ActionType type;
    public String actionID;
}
