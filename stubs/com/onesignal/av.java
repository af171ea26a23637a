// Stand-in for OneSignal's opened-notification result (av): a.a is whether the app was in focus,
// a.d.k the notification's launch URL.
package com.onesignal;

public class av {
    public static class Payload {
        public final String k;

        public Payload(String launchUrl) {
            k = launchUrl;
        }
    }

    public static class Notification {
        public final boolean a;
        public final Payload d;

        public Notification(boolean appInFocus, Payload payload) {
            a = appInFocus;
            d = payload;
        }
    }

    public final Notification a;

    public av(Notification notification) {
        a = notification;
    }
}
