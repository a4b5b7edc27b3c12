package app.ui.listeners;

/**
 * StorageDirReader – completion listener for the review flow; it does nothing.
 */
public final class StorageDirReader implements d.h.b.d.a.i.a_2 {
    /**
     * The class keeps no state, so one shared instance serves every registration.
     */
    public static final StorageDirReader INSTANCE = new StorageDirReader();
    @Override
    public final void a(d.h.b.d.a.i.r task) {
    }
}
