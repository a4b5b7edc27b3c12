package app.ui.listeners;

/**
 * ReviewResultLogger – completion listener for the review flow; it does nothing.
 */
public final class ReviewResultLogger implements d.h.b.d.a.i.a_2 {
    /**
     * The class keeps no state; ReviewFlowListener reuses this one instance.
     */
    public static final ReviewResultLogger INSTANCE = new ReviewResultLogger();
    @Override
    public final void a(d.h.b.d.a.i.r task) {
    }
}
