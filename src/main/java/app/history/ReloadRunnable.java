/*
 * Posted by HistoryRefreshListener through a main-looper Handler. When run, it calls loadFiles on
 * the fragment it was built with.
 */
package app.history;

public final class ReloadRunnable implements Runnable {
    public final HistoryFragment fragment;

    @Override
    public final void run() {
        HistoryFragment historyFragment = this.fragment;
        historyFragment.loadFiles();
    }

    public ReloadRunnable(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }
}
