package com.ixlerel.dev731058.app882580;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.onesignal.bn;

public final class NotificationHandler {
    private static final bn.k notificationOpenedHandler = new bn.k() {
        @Override
        public final void a(com.onesignal.av result) {
            boolean hasTargetPage = false;
            if (result.a != null) {
                if (result.a.d != null) {
                    String url = result.a.d.k;
                    if (url != null && !url.isEmpty()) {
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
                                // Only Activity subclasses are started, so a class name that
                                // matches but is not an activity does nothing.
                                if (baseClass.isAssignableFrom(targetClass)) {
                                    final Intent targetPage = new Intent(context, targetClass);
                                    // NEW_TASK is needed because the stored context may not be an
                                    // Activity.
                                    targetPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(targetPage);
                                    hasTargetPage = true;
                                }
                            } catch (Throwable ignored) { }
                        }
                    }
                }
            }

            // The home screen is opened only when no page was started and the flag read from
            // result.a is false, or when the result carries no result.a at all.
            if ((result.a == null || !result.a.a) && !hasTargetPage) {
                final Intent homePage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (homePage != null) {
                    homePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(homePage);
                }
            }
        }
    };

    private static SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    private static Context context;

    @SuppressWarnings("SameParameterValue")
    static String resolveActivityClass(Context context, String activityCode) {
        final int[] activityClassArrIds = new int[] {
            R.array.activity_000_classes,
        };
        // Runs exactly once, for the single array above.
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
        // Stored statically so the open handler can start activities later.
        NotificationHandler.context = context;

        int oneSignalChannelDisplay = bn.m.c;
        bn.b oneSignal = bn.b(context);
        oneSignal.b = notificationOpenedHandler;
        oneSignal.i = false;
        oneSignal.j = oneSignalChannelDisplay;
        oneSignal.g = true;
        bn.a(oneSignal);

        // Applies the saved settings now and again on every later preference change, whatever key
        // changed.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        applyPreferences(preferences);

        // Kept in a static field because SharedPreferences holds listeners only weakly, and an
        // unreferenced listener could be collected.
        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                applyPreferences(sharedPreferences);
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    private static void applyPreferences(SharedPreferences preferences) {
        // All three settings default to on when nothing is saved.
        final boolean isOneSignalEnabled = preferences.getBoolean("notification_enabled", true);
        final boolean isSoundEnabled = preferences.getBoolean("notification_sound", true);
        final boolean isVibrateEnabled = preferences.getBoolean("notification_vibrate", true);
        bn.c(isOneSignalEnabled);
        bn.b(isSoundEnabled);
        bn.a(isVibrateEnabled);
    }
}
