package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.util.TypedValue;

final class DensityUtils {
    /**
     * Converts density-independent pixels to whole pixels on this screen, rounded.
     */
    static int dpToPx(final Context context, final float dp) {
        // 80 dp at density 2.0 gives 160 px; 1.5 dp at density 1.0 rounds to 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
