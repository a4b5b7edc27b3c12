// Stand-in for Jetpack's LinearLayoutManager (shrunk build): items in one line along the
// orientation, in reverse order when reverseLayout is set.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    void arrange(LinearLayout content, List<View> itemViews) {
        for (View itemView : ordered(itemViews)) {
            content.addView(itemView);
        }
    }

    List<View> ordered(List<View> itemViews) {
        if (!reverseLayout) {
            return itemViews;
        }
        // Only the order flips here, still starting at the top or left; Jetpack fills a reversed
        // list from the end of the view.
        List<View> reversed = new ArrayList<>(itemViews);
        Collections.reverse(reversed);
        return reversed;
    }
}
