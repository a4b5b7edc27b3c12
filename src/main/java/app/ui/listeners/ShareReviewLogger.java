/*
 * Shared single instance of a completion callback whose a() ignores its task.
 */
package app.ui.listeners;

public final class ShareReviewLogger implements d.h.b.d.a.i.a_2 {
    public static final ShareReviewLogger INSTANCE = new ShareReviewLogger();
    @Override
    public final void a(d.h.b.d.a.i.r task) {
    }
}
