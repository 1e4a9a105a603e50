// Stand-in for OneSignal 3.x (push service; not served by the registries): the fields the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
    public String launchURL;
}
