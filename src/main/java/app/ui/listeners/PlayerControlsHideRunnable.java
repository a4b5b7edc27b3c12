package app.ui.listeners;

/** Posted after a single tap; calls {@code o(false)} on the editor's player view. */
public final class PlayerControlsHideRunnable implements Runnable {
    public final VideoEditorGestureListener source;

    public PlayerControlsHideRunnable(VideoEditorGestureListener source) {
        this.source = source;
    }

    @Override
    public final void run() {
        // This runs 200 ms after the tap and does not check g() again.
        source.activity.playerInstance.o(false);
    }
}
