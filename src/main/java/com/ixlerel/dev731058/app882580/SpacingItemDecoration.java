/*
 * RecyclerView decoration that puts half the given dp spacing on every side of each item and the
 * same padding on the list itself. Gaps between items and gaps at the list edges therefore come
 * out equal.
 */
package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int padding;

    public SpacingItemDecoration(Context context, float spaceInDp) {
        // Half the spacing goes on each side because two neighbours' halves add up to the full
        // gap. For example, 8dp gives 4dp per side, converted to pixels.
        padding = DensityUtils.dpToPx(context, spaceInDp / 2);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Checking the left padding keeps padding from being reset on every call. Turning
        // clipToPadding off lets items scroll into the padded area.
        if (parent.getPaddingLeft() != padding) {
            parent.setPadding(padding, padding, padding, padding);
            parent.setClipToPadding(false);
        }

        outRect.top = padding;
        outRect.bottom = padding;
        outRect.left = padding;
        outRect.right = padding;
    }
}
