package com.ixlerel.dev731058.app882580;

/**
 * Holds the app's interstitial ad helper. This build has no ad network, so the helper never loads
 * or shows anything.
 */
final class AdManager {
    static final InterstitialHelperBase interstitialHelper = new NullInterstitialHelper();

    /**
     * Starts loading an interstitial when ads are on and none is loaded or loading yet.
     */
    static void loadAd() {
        // The checks keep a second load from starting while one is already loaded or still in
        // flight.
        if (interstitialHelper.isAdEnabled() && !interstitialHelper.isAdLoaded() && !interstitialHelper.isAdLoading()) {
            interstitialHelper.loadAd();
        }
    }
}
