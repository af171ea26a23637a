// Stand-in for the support library's DrawableCompat: wrap prepares a drawable for tinting, setTint
// tints it. The framework's Drawable does the tinting.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
