package com.ixlerel.dev731058.app882580;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * What this device can do, and the intents that reach other apps.
 */
final class DeviceCapabilities {

    /**
     * True when the device has no wallpaper or does not let this user change it.
     */
    static boolean isWallpaperRestricted() {
        // Needs AndromoApplication.onCreate to have run, since it reads the stored application
        // context.
        final WallpaperManager manager = WallpaperManager.getInstance(AndromoApplication.getAppContext());
        return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
    }

    /**
     * A message intent for an sms or smsto link: smsto opens a new message to the number, sms
     * shows it.
     */
    static Intent createIntent(final Uri uri, final String scheme) {
        // Any scheme but smsto, null included, gets ACTION_VIEW.
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }

    /**
     * Opens the app screen that an andromo://<screen> link names; false when there is no such
     * screen.
     */
    static boolean openLink(final Activity activity, final Uri uri) {
        // A null name would throw below; only an empty name means there is no such screen.
        final String className = ActivityHelper.getActivityClassName(activity, uri.getHost());
        if (className.isEmpty()) {
            return false;
        }
        activity.startActivity(new Intent().setClassName(activity, className));
        return true;
    }

    /**
     * Opens the URL in the app that views it; throws ActivityNotFoundException when none does.
     */
    static void openUrl(final Context context, final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity needs NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
