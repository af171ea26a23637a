package com.ixlerel.dev731058.app882580;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * The system wallpaper picker, for when no app takes a photo to set as wallpaper.
 */
final class WallpaperFallback {

    /**
     * True when the device has a wallpaper picker to open instead.
     */
    static boolean shouldUseFallback() {
        // Any activity that handles ACTION_SET_WALLPAPER counts; needs the application context to
        // be set.
        return !AndromoApplication.getAppContext().getPackageManager()
                .queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0).isEmpty();
    }

    static void openFallback(final Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }

    /**
     * True when WallpaperManager can take the wallpaper as a stream on this Android version.
     */
    static boolean hasStreamSupport() {
        // ECLAIR is API level 5.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }
}
