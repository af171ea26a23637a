// Stand-in for the OneSignal push service (bn): keeps the settings and the open handler that the
// app hands it, and delivers an opened notification to that handler while notifications are on.
package com.onesignal;

import android.content.Context;

public class bn {
    /** Handler for an opened notification. */
    public interface k {
        void a(av result);
    }

    /** How a notification is shown: c is as a system notification. */
    public static class m {
        public static final int c = 2;
    }

    /** Start-up settings: b the open handler, j the display type, i and g flags kept as given. */
    public static class b {
        public final Context context;
        public k b;
        public boolean i;
        public int j;
        public boolean g;

        b(Context context) {
            this.context = context;
        }
    }

    public static b started;
    public static boolean subscribed = true;
    public static boolean sound = true;
    public static boolean vibrate = true;

    public static b b(Context context) {
        return new b(context);
    }

    public static void a(b settings) {
        started = settings;
    }

    public static void c(boolean enabled) {
        subscribed = enabled;
    }

    public static void b(boolean enabled) {
        sound = enabled;
    }

    public static void a(boolean enabled) {
        vibrate = enabled;
    }

    /**
     * Delivers a notification the user opened, with its launch URL (or null) and whether the app
     * was in focus; false when the service was not started or notifications are off.
     */
    public static boolean open(String launchUrl, boolean appInFocus) {
        if (started == null || started.b == null || !subscribed) {
            return false;
        }
        started.b.a(new av(new av.Notification(appInFocus, new av.Payload(launchUrl))));
        return true;
    }
}
