// Stand-in for the support library's ViewPager: shows one page of a FragmentStatePagerAdapter at a
// time, keeps its neighbours live, and turns the page on a horizontal swipe of a quarter of its
// width. Its OnPageChangeListener gets onPageSelected(page), onPageScrolled(page, offset) while
// scrolling and onPageScrollStateChanged(state) when a drag starts (1) or ends (0). The field d is
// the touch-down of the current swipe.
// Its current page is kept with the view's saved state and turned back to on restore.
package android.support.v4.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        /**
         * Here it takes two arguments; the library's onPageScrolled also receives the offset in
         * pixels as a third.
         */
        void onPageScrolled(int position, float offset);

        void onPageScrollStateChanged(int state);
    }

    public MotionEvent d;
    private FragmentStatePagerAdapter adapter;
    private OnPageChangeListener listener;
    private int current;
    private int pageMargin;
    private boolean dragging;
    private final Map<Integer, Object> items = new HashMap<Integer, Object>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageMargin(int margin) {
        pageMargin = margin;
        requestLayout();
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Moves to the given page; smoothScroll is accepted but the move is immediate. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // An out-of-range item is ignored here, while the library's ViewPager clamps it to the
        // first or last page and moves there.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        current = item;
        populate();
        if (listener != null) {
            listener.onPageScrolled(item, 0f);
            listener.onPageSelected(item);
        }
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        for (Iterator<Map.Entry<Integer, Object>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> entry = it.next();
            if (Math.abs(entry.getKey() - current) > 1) {
                adapter.destroyItem(this, entry.getKey(), entry.getValue());
                it.remove();
            }
        }
        for (int i = Math.max(0, current - 1); i <= Math.min(adapter.getCount() - 1, current + 1); i++) {
            items.put(i, adapter.instantiateItem(this, i));
        }
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), current);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setCurrentItem(saved.page, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            d = MotionEvent.obtain(ev);
        } else if (d != null && getWidth() > 0) {
            float dx = ev.getX() - d.getX();
            if (action == MotionEvent.ACTION_MOVE) {
                // Here any move after the touch-down counts as a drag; the library waits until the
                // finger passes its touch slop.
                if (!dragging && listener != null) {
                    listener.onPageScrollStateChanged(1);
                }
                dragging = true;
                if (listener != null) {
                    int page = dx < 0 ? current : current - 1;
                    listener.onPageScrolled(page, dx < 0 ? -dx / getWidth() : 1 + dx / getWidth());
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean wasDragging = dragging;
                dragging = false;
                d = null;
                if (action == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(current + (dx < 0 ? 1 : -1), true);
                }
                if (wasDragging && listener != null) {
                    // Here the state goes straight back to idle (0); the library reports settling
                    // (2) while the page animates into place after release.
                    listener.onPageScrollStateChanged(0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = -2 * (width + pageMargin);
            for (Map.Entry<Integer, Object> entry : items.entrySet()) {
                if (adapter.isViewFromObject(child, entry.getValue())) {
                    left = (entry.getKey() - current) * (width + pageMargin);
                }
            }
            child.layout(left, 0, left + width, b - t);
        }
    }

    static class SavedState extends BaseSavedState {
        final int page;

        SavedState(Parcelable superState, int page) {
            super(superState);
            this.page = page;
        }

        SavedState(Parcel in) {
            super(in);
            page = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(page);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
