package com.ixlerel.dev731058.app882580;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

/**
 * Opens screens: a content screen after the ad helper has had its turn, the launcher screen, and
 * the About dialog.
 */
final class ContentLauncher {

    static void launch(final Activity activity, final Intent intent) {
        // The ad helper gets its turn first; the screen opens whether or not an ad was shown.
        AdManager.interstitialHelper.showAd(activity);
        new StartActivityRunnable(activity, intent).run();
    }

    /**
     * Brings the launcher screen back to the top; false when the app has none.
     */
    static boolean navigateHome(final Activity activity) {
        final Intent home = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (home == null) {
            return false;
        }
        // CLEAR_TOP closes the screens above an existing launcher instance instead of stacking a
        // new one.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(home);
        return true;
    }

    /**
     * Shows the about text; a link in it with no app to open it shows failed_to_open_url.
     */
    static boolean showAbout(final Activity activity) {
        final android.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(activity)
                .setTitle(R.string.about)
                .setMessage(Html.fromHtml(activity.getString(R.string.about_text)))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // The message view exists only once the dialog is shown, so show() must come before this
        // lookup.
        final TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            ToastLinkMovementMethod.getInstance();
            // Makes the links in the about text tappable.
            message.setMovementMethod(ToastLinkMovementMethod.withLinkFormat(activity.getString(R.string.failed_to_open_url)));
        }
        return true;
    }
}
