package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.MainLibraryActivity;

/**
 * ReviewResultLogger – completion listener for the review flow; only reads a static field.
 */
public final class ReviewResultLogger implements d.h.b.d.a.i.a_2 {
    /**
     * The class keeps no state; ReviewFlowListener reuses this one instance.
     */
    public static final ReviewResultLogger INSTANCE = new ReviewResultLogger();
    @Override
    public final void a(d.h.b.d.a.i.r task) {
        int defaultValue = MainLibraryActivity.INITIAL_VALUE;
    }
}
