// Stand-in for Play's in-app review manager (shrunk name, not served): the request completes
// with a ReviewInfo and the launch completes at once. Nothing is shown, no traffic.
package d.h.b.d.a.f;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import d.h.b.d.a.i.r;

public class f_2 {

    /** Requests a review flow. */
    public r b() {
        return new r(new ReviewInfo());
    }

    /** Launches the review flow. */
    public r a(Activity activity, ReviewInfo reviewInfo) {
        return new r(null);
    }
}
