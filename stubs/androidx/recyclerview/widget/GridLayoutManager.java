// Stand-in for Jetpack's GridLayoutManager (shrunk build): items in lines of spanCount equal cells
// across the scroll axis; one span is a plain line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    void arrange(LinearLayout content, List<View> itemViews) {
        if (spanCount == 1) {
            super.arrange(content, itemViews);
            return;
        }
        boolean vertical = isVertical();
        Context context = content.getContext();
        List<View> items = ordered(itemViews);
        for (int first = 0; first < items.size(); first += spanCount) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            for (int i = first; i < first + spanCount; i++) {
                // Every item takes one cell, as there is no span size lookup here, unlike
                // Jetpack's GridLayoutManager; a short last line is filled out with empty Space
                // views.
                View cell = i < items.size() ? items.get(i) : new Space(context);
                line.addView(cell, cellParams(cell, vertical));
            }
            content.addView(line, new LinearLayout.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The item's own size and margins, with an equal share of the line across the scroll axis. */
    static LinearLayout.LayoutParams cellParams(View cell, boolean vertical) {
        ViewGroup.LayoutParams own = cell.getLayoutParams();
        LinearLayout.LayoutParams params;
        if (own instanceof ViewGroup.MarginLayoutParams) {
            params = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) own);
        } else if (own != null) {
            params = new LinearLayout.LayoutParams(own);
        } else {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (vertical) {
            params.width = 0;
        } else {
            params.height = 0;
        }
        params.weight = 1f;
        return params;
    }
}
