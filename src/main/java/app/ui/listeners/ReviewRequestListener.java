/*
 * Completion callback for any BaseActivity: when task.c() is true, task.b() is cast to ReviewInfo
 * and handed with the activity to reviewManager.a(). StorageDirReader, whose a() is empty, is then
 * registered on the result. A false c() does nothing.
 */
package app.ui.listeners;

import com.google.android.play.core.review.ReviewInfo;
import com.jaltenor.maker.app.lyricsmaker.activity.BaseActivity;

/**
 * ReviewRequestListener – on successful task completion, launches the in-app review flow.
 */
public final class ReviewRequestListener implements d.h.b.d.a.i.a_2 {
    public final d.h.b.d.a.f.f_2 reviewManager;
    public final BaseActivity activity;

    public ReviewRequestListener(BaseActivity activity,
                                 d.h.b.d.a.f.f_2 reviewManager) {
        this.activity      = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(d.h.b.d.a.i.r task) {
        if (task.c()) {
            reviewManager.a(activity, (ReviewInfo) task.b()).a(StorageDirReader.INSTANCE);
        }
    }
}
