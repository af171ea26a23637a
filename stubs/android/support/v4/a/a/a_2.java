// Stand-in for the support library's shrunk DrawableCompat (a_2): e wraps a drawable for tinting,
// a tints it. The framework's Drawable does the tinting.
package android.support.v4.a.a;

import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable e(Drawable drawable) {
        return drawable;
    }

    public static void a(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
