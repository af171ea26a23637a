/*
 * Receives a palette once it has been loaded or generated.
 */
package com.ixlerel.dev731058.app882580;

public interface PaletteCallback {
    void onPaletteReady(android.support.v7.graphics.Palette palette);
}
