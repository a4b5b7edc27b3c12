// Stand-in for Jetpack's StaggeredGridLayoutManager (shrunk build): r spans side by side across
// the scroll axis, item i in span i % r; the spans (s_2) hold their item views (a) and report the
// adapter positions of the ones showing, as the app's scroll listener reads them.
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
        Context context = content.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout[] columns = new LinearLayout[r];
        for (int i = 0; i < r; i++) {
            s_2[i].a.clear();
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            row.addView(columns[i], new LinearLayout.LayoutParams(
                    vertical ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, 1f));
        }
        List<View> items = itemViews;
        if (y) {
            items = new ArrayList<>(itemViews);
            Collections.reverse(items);
        }
        for (int i = 0; i < items.size(); i++) {
            columns[i % r].addView(items.get(i));
            s_2[i % r].a.add(items.get(i));
        }
        content.addView(row, new LinearLayout.LayoutParams(
                vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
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
