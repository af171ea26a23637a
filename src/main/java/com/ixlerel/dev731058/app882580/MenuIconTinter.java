/*
 * Recolours a menu item's icon with a tint colour, and does nothing when the item or its icon is
 * null.
 */
package com.ixlerel.dev731058.app882580;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTinter {
    public static void tintMenuIcon(MenuItem item, int tintColor) {
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null) {
                Drawable compatDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(icon);
                // mutate() keeps the tint off other drawables that share the icon's state. The
                // wrapped drawable is then set back on the item, since it may be a different
                // object from the original icon.
                android.support.v4.graphics.drawable.DrawableCompat.setTint(compatDrawable.mutate(), tintColor);
                item.setIcon(compatDrawable);
            }
        }
    }
}
