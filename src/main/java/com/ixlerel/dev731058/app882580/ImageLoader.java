package com.ixlerel.dev731058.app882580;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows an asset image through the image cache, handing it to a listener.
 */
public final class ImageLoader {
    public interface OnImageLoadedListener {
        void onImageLoaded(BitmapDrawable loaded);
    }

    /**
     * Tags the view with the path, then hands the listener the cached image at once or the loaded
     * one later.
     */
    static void load(final ImageView view, final String assetPath, final CaptionSettings cache, final OnImageLoadedListener listener) {
        // Tagging first makes an older task on this view see another path and drop its result.
        view.setTag(assetPath);
        final ImageLoadTask task = new ImageLoadTask(view, assetPath);
        // Set before the cache lookup may execute the task, so the result reaches this listener.
        task.listener = listener;
        final BitmapDrawable cached = cache.loadCachedDrawable(assetPath, task);
        if (cached != null) {
            listener.onImageLoaded(cached);
        }
    }
}
