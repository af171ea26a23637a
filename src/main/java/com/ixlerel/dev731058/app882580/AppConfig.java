package com.ixlerel.dev731058.app882580;

final class AppConfig {
    static final class AdSettings {
        /**
         * Ad network of the banner shown on content screens.
         */
        static int contentAdType = AdNetwork.NONE;
    }
}
