/*
 * Interstitial helper that never loads or shows anything. Every status method returns false, the
 * network is AdNetwork.NONE, and loadAd is empty, so callers see a disabled ad slot.
 */
package com.ixlerel.dev731058.app882580;

import android.app.Activity;

public final class NullInterstitialHelperAlt extends InterstitialHelperBase {
    @Override
    protected final boolean showAd(final Activity context) {
        return false;
    }

    @Override
    protected final boolean isAdLoaded() {
        return false;
    }

    @Override
    protected final int getAdNetwork() {
        return AdNetwork.NONE;
    }

    @Override
    protected final boolean isAdLoading() {
        return false;
    }

    @Override
    protected final boolean isAdEnabled() {
        return false;
    }

    @Override
    protected final void loadAd() {

    }
}
