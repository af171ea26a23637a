package com.ixlerel.dev731058.app882580;

import android.graphics.drawable.Drawable;

/**
 * Glide target that passes a decoded palette to a callback instead of showing it.
 */
public final class PaletteTarget extends com.bumptech.glide.f.b.a_2 {
    PaletteCallback callback;
    private final int width;
    private final int height;

    public PaletteTarget(PaletteCallback paletteCallback) {
        // Integer.MIN_VALUE requests the original size
        this(paletteCallback, Integer.MIN_VALUE);
    }

    private PaletteTarget(PaletteCallback paletteCallback, int overrideSize) {
        callback = paletteCallback;
        width = overrideSize;
        height = overrideSize;
    }

    @Override
    public final void a(com.bumptech.glide.f.b.g cb) {
        // Passes the size straight on if it is valid; any other size fails at once instead of
        // waiting for a layout.
        if (com.bumptech.glide.h.h.a(width, height)) {
            cb.a(width, height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
    }

    @Override
    public final void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public final void a(Object obj, com.bumptech.glide.f.a.c transition) {
        final android.support.v7.d.b p = (android.support.v7.d.b) obj;
        // The callback field is not final and may be cleared, so null is allowed and skipped.
        if (callback != null) {
            callback.onPaletteReady(p);
        }
    }

    @Override
    public final void b(Drawable placeholder) {
        super.b(placeholder);
    }
}
