/*
 * Puts a loaded image into a PhotoView, but only if the view has not been collected and its tag
 * still matches the expected tag. A view that has since been tagged for another image is left
 * alone.
 */
package com.ixlerel.dev731058.app882580;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewLoadCallback implements ImageLoader.OnImageLoadedListener {
    /**
     * A soft reference lets the view be collected when memory runs low while the image loads.
     */
    private final SoftReference<PhotoView> viewRef;
    private final String expectedTag;

    public PhotoViewLoadCallback(PhotoView view, String expectedTag) {
        viewRef = new SoftReference<PhotoView>(view);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable loaded) {
        final PhotoView view = viewRef.get();
        if (view != null) {
            final Object tag = view.getTag();
            if (tag instanceof String) {
                final String tagString = (String) tag;
                // Tags are compared ignoring case. Clearing the tag afterwards makes any later
                // callback with the same expected tag skip this view.
                if (tagString.equalsIgnoreCase(expectedTag)) {
                    view.setImageDrawable(loaded);
                    view.setTag(null);
                }
            }
        }
    }
}
