/*
 * Handles a swipe-to-refresh. It clears the fragment's file list and schedules ReloadRunnable on
 * the main thread after 100 ms to rebuild the list through loadFiles. It turns the refresh spinner
 * off at once, before the reload runs.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryFragment fragment;

    @Override
    public final void onRefresh() {
        HistoryFragment historyFragment = this.fragment;
        historyFragment.files.clear();
        new Handler(Looper.getMainLooper()).postDelayed(new ReloadRunnable(historyFragment), 100);
        historyFragment.refreshLayout.setRefreshing(false);
    }

    public HistoryRefreshListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }
}
