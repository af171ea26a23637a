// Stand-in for OneSignal's opened-notification result: notification.isAppInFocus is whether the
// app was in focus, notification.payload.launchURL the notification's launch URL.
package com.onesignal;

public class OSNotificationOpenResult {
    public static class Payload {
        public final String launchURL;

        public Payload(String launchUrl) {
            launchURL = launchUrl;
        }
    }

    public static class Notification {
        public final boolean isAppInFocus;
        public final Payload payload;

        public Notification(boolean appInFocus, Payload payload) {
            isAppInFocus = appInFocus;
            this.payload = payload;
        }
    }

    public final Notification notification;

    public OSNotificationOpenResult(Notification notification) {
        this.notification = notification;
    }
}
