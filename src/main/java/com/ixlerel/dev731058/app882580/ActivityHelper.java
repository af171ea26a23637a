/*
 * Resolves activities against the string array activity_000_classes, whose entries are class names
 * relative to the app package, and dispatches the shared options-menu items. The index lookup and
 * the name expansion both read that array again on each call.
 */
package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class ActivityHelper {

    /**
     * Compares the runtime class name exactly with package plus dot plus each entry and returns
     * the first matching position, or -1 when no entry matches.
     */
    static int getActivityIndex(final Context context) {
        int index = -1;

        final String[] activityClasses = context.getResources().getStringArray(R.array.activity_000_classes);

        final String thisClassName = context.getClass().getName();
        final String thisPackageName = context.getPackageName() + ".";

        int length = activityClasses.length;
        for (int i = 0; i < length; i++) {
            final String activityClassName = thisPackageName + activityClasses[i];
            if (thisClassName.equals(activityClassName)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Matches while ignoring case but returns the entry's own spelling with the package prefixed,
     * and returns an empty string when no entry matches.
     */
    static String getActivityClassName(final Context context, final String shortClassName) {
        final int[] classArrays = {R.array.activity_000_classes};
        for (int ar = 0; ar <= 0; ar++) {
            String[] activityClasses = context.getResources().getStringArray(classArrays[ar]);
            for (String activityClass : activityClasses) {
                if (activityClass.equalsIgnoreCase(shortClassName)) {
                    return context.getPackageName() + "." + activityClass;
                }
            }
        }

        return "";
    }

    /**
     * Returns false for the intercom id and for unknown ids so the caller's own handling
     * continues; CLEAR_TOP reuses a preferences activity already in the task.
     */
    static boolean handleOptionsItem(final AppCompatActivity activity, final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            return ContentLauncher.navigateHome(activity);
        } else if (itemId == R.id.intercom) {
            return false;
        } else if (itemId == R.id.about) {
            return ContentLauncher.showAbout(activity);
        } else if (itemId == R.id.preferences) {
            final Intent intent = new Intent(activity, AndromoPreferencesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            activity.startActivity(intent);
            return true;
        }

        return false;
    }
}
