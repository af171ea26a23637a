/*
 * Callback that reports the index of the photo the user selected.
 */
package com.ixlerel.dev731058.app882580;

public interface ColorCallback {
    void onPhotoSelected(int position);
}
