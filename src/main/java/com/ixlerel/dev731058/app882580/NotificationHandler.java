package com.ixlerel.dev731058.app882580;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.onesignal.OneSignal;

public final class NotificationHandler {
    /**
     * Runs for each opened notification. hasTargetPage records whether a browser or an activity
     * was started, and that decides the home-screen fallback below.
     */
    private static final OneSignal.NotificationOpenedHandler notificationOpenedHandler = new OneSignal.NotificationOpenedHandler() {
        @Override
        public final void notificationOpened(com.onesignal.OSNotificationOpenResult result) {
            boolean hasTargetPage = false;
            if (result.notification != null) {
                if (result.notification.payload != null) {
                    String url = result.notification.payload.launchURL;
                    if (url != null && !url.isEmpty()) {
                        // Any URL starting with "http", including "https", opens through a view
                        // intent. NEW_TASK is added because the stored context need not be an
                        // Activity.
                        if (url.startsWith("http")) {
                            final Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(browser);
                            hasTargetPage = true;
                        } else if (url.startsWith("andromo://")) {
                            // The part after "://" (empty when nothing follows) is matched against
                            // the configured activity names; if nothing matches, the empty class
                            // name fails to load and is ignored.
                            final String targetClassName = resolveActivityClass(context, url.split("://", -1)[1]);
                            try {
                                final Class<Activity> baseClass = Activity.class;
                                final Class<?> targetClass = context
                                        .getClassLoader()
                                        .loadClass(targetClassName);
                                // Only classes that are Activities get started. A class that fails
                                // to load, or any other error thrown in this block, leaves
                                // hasTargetPage false.
                                if (baseClass.isAssignableFrom(targetClass)) {
                                    final Intent targetPage = new Intent(context, targetClass);
                                    // REORDER_TO_FRONT brings an existing instance of the activity
                                    // forward instead of stacking a new one on top.
                                    targetPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(targetPage);
                                    hasTargetPage = true;
                                }
                            } catch (Throwable ignored) { }
                        }
                    }
                }
            }

            // The home screen is opened only when no page was started and the app was not in
            // focus, or when the result carries no notification at all.
            if ((result.notification == null || !result.notification.isAppInFocus) && !hasTargetPage) {
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // and then nothing is opened.
                final Intent homePage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (homePage != null) {
                    homePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(homePage);
                }
            }
        }
    };

    /**
     * The static field keeps the listener reachable, because SharedPreferences holds registered
     * listeners only weakly.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Set by init and read by the open handler; it stays null until init has run.
     */
    private static Context context;

    @SuppressWarnings("SameParameterValue")
    static String resolveActivityClass(Context context, String activityCode) {
        final int[] activityClassArrIds = new int[] {
            R.array.activity_000_classes,
        };
        // The loop runs for index 0 only, the single entry of activityClassArrIds.
        for (int i = 0; i <= 0; i++) {
            for (String clsName : context.getResources().getStringArray(activityClassArrIds[i])) {
                if (clsName.equalsIgnoreCase(activityCode)) {
                    return context.getPackageName() + '.' + clsName;
                }
            }
        }

        return "";
    }

    public static void init(Context context) {
        NotificationHandler.context = context;

        // Notifications that arrive while the app is in focus are still shown as normal
        // notifications.
        int oneSignalChannelDisplay = OneSignal.OSInFocusDisplayOption.Notification;
        OneSignal.Builder oneSignal = OneSignal.startInit(context);
        oneSignal.notificationOpenedHandler = notificationOpenedHandler;
        oneSignal.i = false;
        oneSignal.displayOption = oneSignalChannelDisplay;
        oneSignal.g = true;
        OneSignal.init(oneSignal);

        // Reads the application context's default preferences, which is the same store the
        // listener below watches.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Applied once now, so OneSignal matches the stored settings before any preference
        // changes.
        applyPreferences(preferences);

        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // A change to any key applies all three settings again, even when the key has
                // nothing to do with notifications.
                applyPreferences(sharedPreferences);
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    private static void applyPreferences(SharedPreferences preferences) {
        // Each setting defaults to true when it is absent, so notifications, sound and vibration
        // stay on until the user turns them off.
        final boolean isOneSignalEnabled = preferences.getBoolean("notification_enabled", true);
        final boolean isSoundEnabled = preferences.getBoolean("notification_sound", true);
        final boolean isVibrateEnabled = preferences.getBoolean("notification_vibrate", true);
        OneSignal.setSubscription(isOneSignalEnabled);
        OneSignal.enableSound(isSoundEnabled);
        OneSignal.enableVibrate(isVibrateEnabled);
    }
}
