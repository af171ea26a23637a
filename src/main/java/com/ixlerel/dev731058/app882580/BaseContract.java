package com.ixlerel.dev731058.app882580;

/**
 * Root of the app's listener contracts; it declares nothing.
 */
public interface BaseContract {
}
