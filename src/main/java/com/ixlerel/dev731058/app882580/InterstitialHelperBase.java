package com.ixlerel.dev731058.app882580;

import android.app.Activity;

/**
 * What an interstitial ad helper answers for one ad network.
 */
public abstract class InterstitialHelperBase {
    /**
     * Shows a loaded ad over the activity; false when none was shown.
     */
    protected abstract boolean showAd(Activity context);

    protected abstract boolean isAdLoaded();

    protected abstract int getAdNetwork();

    protected abstract boolean isAdLoading();

    protected abstract boolean isAdEnabled();

    /**
     * AdManager calls this only when ads are on and none is loaded or loading.
     */
    protected abstract void loadAd();
}
