// Stand-in for Jetpack's ViewPager (shrunk build): a plain FrameLayout that shows its adapter's
// current page (pages within the offscreen limit are kept, hidden), moves a page on a horizontal
// swipe, runs the page transformer and tells the page change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import b.e0.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends FrameLayout {
    private a_2 adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private PageTransformer pageTransformer;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final TreeMap<Integer, Object> items = new TreeMap<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null) {
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                this.adapter.destroyItem(this, item.getKey(), item.getValue());
            }
            items.clear();
        }
        this.adapter = adapter;
        currentItem = 0;
        populate();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        // Only onPageSelected is ever called in this stub; the real ViewPager also reports
        // onPageScrolled and onPageScrollStateChanged.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    /** Sets the transformer; only the current page shows here, so the drawing order is moot. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Keeps the pages within the offscreen limit of the current one and shows the current one. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (Map.Entry<Integer, Object> item : new ArrayList<>(items.entrySet())) {
            if (item.getKey() < first || item.getKey() > last) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
                items.remove(item.getKey());
            }
        }
        for (int position = first; position <= last; position++) {
            if (!items.containsKey(position)) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Integer position = positionOf(child);
            if (position == null) {
                continue;
            }
            // Only the current page is visible here; the others stay GONE, whereas the real
            // ViewPager lays neighbouring pages side by side and slides them.
            child.setVisibility(position == currentItem ? VISIBLE : GONE);
            if (pageTransformer != null) {
                // Only whole offsets such as -1, 0 or 1 are passed, unlike the real ViewPager,
                // which calls this with fractional positions on every scroll step.
                pageTransformer.transformPage(child, position - currentItem);
            }
        }
    }

    private Integer positionOf(View child) {
        for (Map.Entry<Integer, Object> item : items.entrySet()) {
            if (adapter.isViewFromObject(child, item.getValue())) {
                return item.getKey();
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                dragging = false;
                if (Math.abs(dx) > touchSlop) {
                    // The page changes at once, with no scroll, unlike the real ViewPager, which
                    // also weighs fling velocity.
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface OnPageChangeListener {
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        default void onPageSelected(int position) {
        }

        default void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
