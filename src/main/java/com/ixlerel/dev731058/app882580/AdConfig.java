package com.ixlerel.dev731058.app882580;

final class AdConfig {
    static final class State {
        /**
         * Interstitials shown since the app started.
         */
        static int interstitialCount = 0;
    }
}
