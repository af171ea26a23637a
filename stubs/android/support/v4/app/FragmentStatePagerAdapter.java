// Stand-in for the support library's FragmentStatePagerAdapter: keeps one live fragment a page,
// made by getItem the first time a page is asked for and dropped when the pager lets it go.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public Object instantiateItem(ViewGroup container, int position) {
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            if (fragment != null) {
                fragmentManager.add(container, fragment);
                fragments.set(position, fragment);
            }
        }
        return fragment;
    }

    /**
     * No fragment state is saved here, unlike the library, which saves it and restores it.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.remove(container, (Fragment) object);
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        return object != null && ((Fragment) object).getView() == view;
    }
}
