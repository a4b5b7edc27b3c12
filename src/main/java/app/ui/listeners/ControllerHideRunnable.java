package app.ui.listeners;

/** Calls {@code o(false)} on the player of the owning gesture listener's screen. */
public final class ControllerHideRunnable implements Runnable {
    public final TouchGestureListener source;

    public ControllerHideRunnable(TouchGestureListener source) {
        this.source = source;
    }

    @Override
    public final void run() {
        // The activity is read through source each time this runs.
        source.activity.player.o(false);
    }
}
