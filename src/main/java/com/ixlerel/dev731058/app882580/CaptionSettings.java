package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The app's image cache: decoded asset images by asset path, up to an eighth of the heap.
 */
public final class CaptionSettings {
    private static CaptionSettings instance;

    private final LruCache<String, BitmapDrawable> drawables;

    private CaptionSettings() {
        // The limit is in bytes, because sizeOf counts bitmap bytes; a 256 MB heap allows 32 MB.
        // The min keeps the int cast from overflowing.
        drawables = new LruCache<String, BitmapDrawable>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(final String key, final BitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }
        };
    }

    /**
     * The context is not used; one cache serves the whole process.
     */
    public static synchronized CaptionSettings getInstance(final Context context) {
        if (instance == null) {
            instance = new CaptionSettings();
        }
        return instance;
    }

    /**
     * Returns the cached image for the path, or null after starting the task that loads it.
     */
    public BitmapDrawable loadCachedDrawable(final String path, final ImageLoadTask task) {
        final BitmapDrawable cached = drawables.get(path);
        // Every miss starts its task, so a second miss for the same path before the first finishes
        // decodes it twice.
        if (cached == null) {
            task.execute();
        }
        return cached;
    }

    void put(final String path, final BitmapDrawable drawable) {
        drawables.put(path, drawable);
    }
}
