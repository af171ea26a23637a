/*
 * Glide target that receives a decoded palette and passes it to a PaletteCallback. It requests the
 * resource at its original size. When the load finishes it reports the palette; load start and
 * load failure only run the base behaviour.
 */
package com.ixlerel.dev731058.app882580;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.request.target.BaseTarget {
    /**
     * Not final, so code in this package can reassign it. While it is null, loaded palettes are
     * dropped.
     */
    PaletteCallback callback;
    private final int width;
    private final int height;

    public PaletteTarget(PaletteCallback paletteCallback) {
        // SIZE_ORIGINAL for both dimensions asks Glide for the resource at its own size instead of
        // a view's size.
        this(paletteCallback, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
    }

    private PaletteTarget(PaletteCallback paletteCallback, int overrideSize) {
        callback = paletteCallback;
        width = overrideSize;
        height = overrideSize;
    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
        // Both dimensions are SIZE_ORIGINAL, which the exception message lists as valid, so the
        // size is reported at once.
        if (com.bumptech.glide.util.Util.isValidDimensions(width, height)) {
            cb.onSizeReady(width, height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
        // The cast expects the load to produce a Palette; any other resource type fails here.
        final android.support.v7.graphics.Palette palette = (android.support.v7.graphics.Palette) resource;
        if (callback != null) {
            callback.onPaletteReady(palette);
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }
}
