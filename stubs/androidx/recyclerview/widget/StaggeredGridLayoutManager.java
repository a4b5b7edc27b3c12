// Stand-in for Jetpack's StaggeredGridLayoutManager (shrunk build): r spans side by side across
// the scroll axis, each item at the end of the span that ends first; the spans (s_2) hold their
// item views (a) and report the adapter positions of the ones showing, as the app's scroll
// listener reads them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** Span count. */
    public final int r;
    /** The spans. */
    public final f_2[] s_2;
    /** Reverse layout: items run from the end of the spans. */
    public boolean y;

    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation.");
        }
        this.r = spanCount;
        this.orientation = orientation;
        this.s_2 = new f_2[spanCount];
        for (int i = 0; i < spanCount; i++) {
            s_2[i] = new f_2();
        }
    }

    /** Sets the gap strategy; items fill their spans in order here, so no gaps form to handle. */
    public void M0(int gapStrategy) {
    }

    /** Drops the span assignments: the list is laid out again. */
    public void p1() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /** Number of item views showing at least partly. */
    public int y() {
        if (recyclerView == null) {
            return 0;
        }
        int count = 0;
        for (RecyclerView.ViewHolder holder : recyclerView.boundHolders()) {
            if (recyclerView.isShown(holder.itemView)) {
                count++;
            }
        }
        return count;
    }

    /** Number of adapter items. */
    public int J() {
        return recyclerView != null ? recyclerView.itemCount() : 0;
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    void arrange(LinearLayout content, List<View> itemViews) {
        boolean vertical = isVertical();
        List<View> items = itemViews;
        // Only the item order flips here; the spans still fill from the top or left, not from the
        // end as in Jetpack's reverse layout.
        if (y) {
            items = new ArrayList<>(itemViews);
            Collections.reverse(items);
        }
        content.addView(new SpanLayout(content.getContext(), items), new LinearLayout.LayoutParams(
                vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The spans side by side, each span an r-th of the cross axis: item by item, each goes to the
     * end of the span that ends first (the lowest such span on a tie), as the real layout fills them.
     */
    private class SpanLayout extends ViewGroup {
        private final List<View> items;
        /** Each item's span, and its start along the scroll axis. */
        private final int[] spanOf;
        private final int[] starts;

        SpanLayout(Context context, List<View> items) {
            super(context);
            this.items = items;
            spanOf = new int[items.size()];
            starts = new int[items.size()];
            for (View item : items) {
                addView(item);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            boolean vertical = isVertical();
            int spanSize = MeasureSpec.getSize(vertical ? widthMeasureSpec : heightMeasureSpec) / r;
            int spanSpec = MeasureSpec.makeMeasureSpec(spanSize, MeasureSpec.EXACTLY);
            int openSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Spans are chosen again on every measure, so an item can change span after a
            // relayout; Jetpack keeps each item's span across layouts until the span assignments
            // are invalidated.
            int[] ends = new int[r];
            for (f_2 span : s_2) {
                span.a.clear();
            }
            for (int i = 0; i < items.size(); i++) {
                View item = items.get(i);
                MarginLayoutParams params = (MarginLayoutParams) item.getLayoutParams();
                // Every item fills one span here; there are no full-span items as Jetpack's
                // StaggeredGridLayoutManager allows.
                int span = 0;
                for (int s = 1; s < r; s++) {
                    if (ends[s] < ends[span]) {
                        span = s;
                    }
                }
                spanOf[i] = span;
                starts[i] = ends[span];
                s_2[span].a.add(item);
                if (vertical) {
                    measureChildWithMargins(item, spanSpec, 0, openSpec, 0);
                    ends[span] += item.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                } else {
                    measureChildWithMargins(item, openSpec, 0, spanSpec, 0);
                    ends[span] += item.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                }
            }
            int length = 0;
            for (int end : ends) {
                length = Math.max(length, end);
            }
            setMeasuredDimension(vertical ? spanSize * r : length, vertical ? length : spanSize * r);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            boolean vertical = isVertical();
            int spanSize = (vertical ? getWidth() : getHeight()) / r;
            for (int i = 0; i < items.size(); i++) {
                View item = items.get(i);
                MarginLayoutParams params = (MarginLayoutParams) item.getLayoutParams();
                int across = spanOf[i] * spanSize;
                int itemLeft = (vertical ? across : starts[i]) + params.leftMargin;
                int itemTop = (vertical ? starts[i] : across) + params.topMargin;
                item.layout(itemLeft, itemTop, itemLeft + item.getMeasuredWidth(), itemTop + item.getMeasuredHeight());
            }
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected boolean checkLayoutParams(LayoutParams params) {
            return params instanceof MarginLayoutParams;
        }

        @Override
        protected LayoutParams generateLayoutParams(LayoutParams params) {
            return new MarginLayoutParams(params);
        }
    }

    /** One span: its item views in layout order. */
    public class f_2 {
        public final ArrayList<View> a = new ArrayList<>();

        /**
         * Adapter position of the first item view from index start towards end (exclusive) that
         * shows: fully, or partly when acceptPartial is set and completelyVisible is not; with
         * acceptEndPointInclusive a view touching the window's edge counts. -1 when none does.
         */
        public int g(int start, int end, boolean completelyVisible, boolean acceptPartial,
                boolean acceptEndPointInclusive) {
            if (recyclerView == null) {
                return -1;
            }
            int windowEnd = recyclerView.viewportLength();
            int step = end > start ? 1 : -1;
            for (int i = start; i != end; i += step) {
                View view = a.get(i);
                if (view.getParent() == null) {
                    continue;
                }
                int[] range = recyclerView.viewportRange(view);
                boolean overlaps = acceptEndPointInclusive
                        ? range[0] <= windowEnd && range[1] >= 0
                        : range[0] < windowEnd && range[1] > 0;
                boolean full = range[0] >= 0 && range[1] <= windowEnd;
                if (overlaps && (full || (acceptPartial && !completelyVisible))) {
                    return recyclerView.positionOf(view);
                }
            }
            return -1;
        }
    }
}
