package app.ui.listeners;

import com.jaltenor.maker.app.lyricsmaker.activity.BaseActivity;

import java.io.File;

/**
 * StorageDirReader – reads the storage directory when a task completes; the value is not used.
 */
public final class StorageDirReader implements d.h.b.d.a.i.a_2 {
    /**
     * The class keeps no state, so one shared instance serves every registration.
     */
    public static final StorageDirReader INSTANCE = new StorageDirReader();
    @Override
    public final void a(d.h.b.d.a.i.r task) {
        File dir = BaseActivity.documentsDir;
    }
}
