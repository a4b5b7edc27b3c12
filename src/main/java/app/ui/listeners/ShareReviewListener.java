/*
 * Handles a result from the share screen's review flow. When c() on it is true and b() yields a
 * non-null ReviewInfo, it passes the activity and that ReviewInfo to the activity's reviewManager
 * and registers ShareReviewLogger.INSTANCE on what comes back.
 */
package app.ui.listeners;

import com.google.android.play.core.review.ReviewInfo;
import com.jaltenor.maker.app.lyricsmaker.activity.ShareVideoActivity;

public final class ShareReviewListener implements d.h.b.d.a.i.a_2 {
public final ShareVideoActivity activity;

public ShareReviewListener(ShareVideoActivity shareVideoActivity) {
    this.activity = shareVideoActivity;
}

@Override // d.h.b.d.a.i.a_2
public final void a(d.h.b.d.a.i.r rVar) {
    ShareVideoActivity shareVideoActivity = this.activity;
    if (rVar.c()) {
        ReviewInfo reviewInfo = (ReviewInfo) rVar.b();
        if (reviewInfo != null) {
            shareVideoActivity.reviewManager.a(shareVideoActivity, reviewInfo).a(ShareReviewLogger.INSTANCE);
        }
    }
}
}
