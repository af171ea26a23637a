// Stand-in for the support library's shrunk MenuItemCompat (g): b shows a menu item as loading
// (it can't be pressed again), a ends that state.
package android.support.v4.view;

import android.view.MenuItem;

public class g {
    public static void a(MenuItem item) {
        item.setEnabled(true);
    }

    public static void b(MenuItem item) {
        item.setEnabled(false);
    }
}
