// Stand-in for the OneSignal push service: keeps the settings and the open handler that the app
// hands it, and delivers an opened notification to that handler while notifications are on.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** Handler for an opened notification. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** How a notification in focus is shown: Notification is as a system notification. */
    public static class OSInFocusDisplayOption {
        /**
         * An int here; the library's OSInFocusDisplayOption is an enum.
         */
        public static final int Notification = 2;
    }

    /** Start-up settings: the open handler, the display option, and flags i and g kept as given. */
    public static class Builder {
        public final Context context;
        public NotificationOpenedHandler notificationOpenedHandler;
        public boolean i;
        public int displayOption;
        public boolean g;

        Builder(Context context) {
            this.context = context;
        }
    }

    public static Builder started;
    public static boolean subscribed = true;
    public static boolean sound = true;
    public static boolean vibrate = true;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void init(Builder settings) {
        started = settings;
    }

    public static void setSubscription(boolean enabled) {
        subscribed = enabled;
    }

    public static void enableSound(boolean enabled) {
        sound = enabled;
    }

    public static void enableVibrate(boolean enabled) {
        vibrate = enabled;
    }

    /**
     * Delivers a notification the user opened, with its launch URL (or null) and whether the app
     * was in focus; false when the service was not started or notifications are off.
     */
    public static boolean open(String launchUrl, boolean appInFocus) {
        if (started == null || started.notificationOpenedHandler == null || !subscribed) {
            return false;
        }
        started.notificationOpenedHandler.notificationOpened(new OSNotificationOpenResult(
                new OSNotificationOpenResult.Notification(appInFocus, new OSNotificationOpenResult.Payload(launchUrl))));
        return true;
    }
}
