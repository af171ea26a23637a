// Stand-in for the support library's FragmentManager: attaches a fragment to its activity and
// puts the fragment's view into a container, or takes it out again.
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Attaches at once, unlike the library's asynchronous transactions.
     */
    void add(ViewGroup container, Fragment fragment) {
        fragment.activity = activity;
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void remove(ViewGroup container, Fragment fragment) {
        if (fragment.view != null) {
            container.removeView(fragment.view);
        }
        fragment.view = null;
    }
}
