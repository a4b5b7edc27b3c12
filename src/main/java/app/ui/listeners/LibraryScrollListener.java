/*
 * Drives paging for the library's video grid. Once the list cannot scroll further down, it records
 * gridLayoutManager.y() and J() as visibleItemCount and totalItemCount, and the first span's first
 * position as firstVisibleItem. It then starts a page load if none is running.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;

public class LibraryScrollListener extends RecyclerView.OnScrollListener {
    public final MainLibraryActivity activity;
    public LibraryScrollListener(MainLibraryActivity a) { this.activity = a; }

    /**
     * Scroll state changes are ignored.
     */
    @Override public void onScrollStateChanged(RecyclerView r, int s) {}
    @Override
    public void onScrolled(RecyclerView r, int dx, int dy) {
        // canScrollVertically(1) is false only at the bottom edge, and onScrolled can fire several
        // times there.
        if (!activity.videosRecycler.canScrollVertically(1)) {
            activity.visibleItemCount = activity.gridLayoutManager.y();
            activity.totalItemCount   = activity.gridLayoutManager.J();
            // first visible position of each span; the first span's value is used
            StaggeredGridLayoutManager layoutManager = activity.gridLayoutManager;
            int spanCount = layoutManager.r;
            int[] firstPositions = new int[spanCount];
            for (int i = 0; i < layoutManager.r; i++) {
                StaggeredGridLayoutManager.f_2 span = layoutManager.s_2[i];
                firstPositions[i] = layoutManager.y ? span.g(span.a.size() - 1, -1, false, true, false)
                        : span.g(0, span.a.size(), false, true, false);
            }
            if (spanCount > 0) {
                activity.firstVisibleItem = firstPositions[0];
            }
            // isLoading blocks repeat loads until VideoResponseCallback clears it. Example:
            // visible 6 plus first 14 reaches total 20, so a page load starts.
            if (!activity.isLoading && activity.visibleItemCount + activity.firstVisibleItem >= activity.totalItemCount) {
                activity.isLoading = true;
                activity.pageNumber++;
                activity.progressLayout.setVisibility(View.VISIBLE);
                // LoadMoreRunnable runs 100 ms later on the main looper, with pageNumber already
                // incremented.
                new Handler(activity.getMainLooper()).postDelayed(new LoadMoreRunnable(this), 100L);
            }
        }
    }
}
