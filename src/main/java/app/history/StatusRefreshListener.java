/*
 * Handles a swipe-to-refresh. It clears the fragment's file list and schedules
 * StatusReloadRunnable on the main thread after 10 ms to call loadStatuses. It stops the refresh
 * spinner right away rather than when the reload finishes.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusFragment fragment;

    @Override
    public final void onRefresh() {
        StatusFragment statusFragment = this.fragment;
        statusFragment.files.clear();
        new Handler(Looper.getMainLooper()).postDelayed(new StatusReloadRunnable(statusFragment), 10);
        statusFragment.refreshLayout.setRefreshing(false);
    }

    public StatusRefreshListener(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
