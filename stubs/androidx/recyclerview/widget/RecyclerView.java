// Stand-in for Jetpack's RecyclerView (shrunk build): a plain scrolling container (a ScrollView or
// HorizontalScrollView inside) that creates and binds a view for EVERY adapter item through the
// adapter's own onCreateViewHolder / onBindViewHolder, places them as its layout manager says and
// binds them all again on each notify. Views are not recycled off screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final long SETTLE_DELAY_MS = 100;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private FrameLayout scroller;
    private LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final Map<View, ViewHolder> holderByView = new IdentityHashMap<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable settle = () -> setScrollState(SCROLL_STATE_IDLE);
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean itemsChanged;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager manager) {
        if (manager == layoutManager) {
            return;
        }
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        removeAllViews();
        scroller = null;
        content = null;
        if (manager != null) {
            // Unlike Jetpack's RecyclerView, which throws when the layout manager is already
            // attached to another RecyclerView, this stub takes it over and clears only the old
            // owner's link.
            manager.recyclerView = this;
            boolean vertical = manager.isVertical();
            scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
            content = new LinearLayout(getContext());
            content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            scroller.addView(content, new FrameLayout.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onContentScrolled(x - oldX, y - oldY));
            addView(scroller, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rebind();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebind();
    }

    /** Every item is laid out in full here, so the fixed-size hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Items change without animation here, so the animator is not used. */
    public void setItemAnimator(b.v.b.k_2 animator) {
    }

    /** Adds a scroll listener. */
    public void g(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scroller != null && scroller.canScrollHorizontally(direction);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // As RecyclerView does, a layout after the items changed reports a scroll of (0, 0).
        if (itemsChanged) {
            itemsChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    /** Creates or reuses a holder per item, binds every item and lets the layout manager place them. */
    void rebind() {
        Map<Integer, ArrayDeque<ViewHolder>> spare = new HashMap<>();
        for (ViewHolder holder : holders) {
            ViewGroup parent = (ViewGroup) holder.itemView.getParent();
            if (parent != null) {
                parent.removeView(holder.itemView);
            }
            spare.computeIfAbsent(holder.viewType, k -> new ArrayDeque<>()).add(holder);
        }
        holders.clear();
        holderByView.clear();
        if (content != null) {
            content.removeAllViews();
        }
        if (adapter == null || layoutManager == null) {
            return;
        }
        List<View> itemViews = new ArrayList<>();
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            ArrayDeque<ViewHolder> sameType = spare.get(viewType);
            ViewHolder holder = sameType != null ? sameType.poll() : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            holderByView.put(holder.itemView, holder);
            itemViews.add(holder.itemView);
        }
        layoutManager.arrange(content, itemViews);
        itemsChanged = true;
        requestLayout();
    }

    int itemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /** Adapter position of an item view, or -1. */
    int positionOf(View itemView) {
        ViewHolder holder = holderByView.get(itemView);
        return holder != null ? holder.position : -1;
    }

    List<ViewHolder> boundHolders() {
        return holders;
    }

    /** Length of the visible window along the scroll axis. */
    int viewportLength() {
        if (scroller == null) {
            return 0;
        }
        return layoutManager.isVertical() ? scroller.getHeight() : scroller.getWidth();
    }

    /** Start and end of an item view along the scroll axis, relative to the visible window. */
    int[] viewportRange(View itemView) {
        boolean vertical = layoutManager.isVertical();
        int start = 0;
        View view = itemView;
        while (view != null && view != content) {
            start += vertical ? view.getTop() : view.getLeft();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        start -= vertical ? scroller.getScrollY() : scroller.getScrollX();
        int end = start + (vertical ? itemView.getHeight() : itemView.getWidth());
        return new int[] {start, end};
    }

    /** True when the item view shows at least partly in the visible window. */
    boolean isShown(View itemView) {
        if (itemView.getParent() == null || scroller == null) {
            return false;
        }
        int[] range = viewportRange(itemView);
        return range[1] > 0 && range[0] < viewportLength();
    }

    private void onContentScrolled(int dx, int dy) {
        // Every scroll change, even from a fling or a scroll made in code, reports DRAGGING here
        // and then IDLE once no change comes for SETTLE_DELAY_MS; Jetpack reports SETTLING for
        // flings and smooth scrolls.
        setScrollState(SCROLL_STATE_DRAGGING);
        dispatchScrolled(dx, dy);
        handler.removeCallbacks(settle);
        handler.postDelayed(settle, SETTLE_DELAY_MS);
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                // Rebinding happens at once inside the notify call here; Jetpack's RecyclerView
                // only marks the data changed and binds during the next layout pass.
                recyclerView.rebind();
            }
        }

        /** The items after the removed one move up, so every item is bound again. */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Places the bound item views into the scrolling content. */
    public abstract static class LayoutManager {
        public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
        public static final int VERTICAL = RecyclerView.VERTICAL;

        RecyclerView recyclerView;

        /** True when the list scrolls vertically. */
        abstract boolean isVertical();

        /** Adds the item views, in adapter order, to the content (oriented along the scroll axis). */
        abstract void arrange(LinearLayout content, List<View> itemViews);
    }
}
