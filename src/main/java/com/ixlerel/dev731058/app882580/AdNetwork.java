package com.ixlerel.dev731058.app882580;

/**
 * Ad networks an ad helper can serve.
 */
final class AdNetwork {
    /**
     * Zero stands for no ad network.
     */
    static final int NONE = 0;
}
