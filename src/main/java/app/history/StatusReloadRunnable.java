/*
 * Posted by StatusRefreshListener through a main-looper Handler. When run, it calls loadStatuses
 * on the fragment given at construction.
 */
package app.history;

public final class StatusReloadRunnable implements Runnable {
    public final StatusFragment fragment;

    @Override
    public final void run() {
        StatusFragment statusFragment = this.fragment;
        statusFragment.loadStatuses();
    }

    public StatusReloadRunnable(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
