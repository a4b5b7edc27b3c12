// Stand-in for ExoPlayer's extractor media source (shrunk name d.h.b.b.i1.p; a renderer, not
// served): keeps its URI and data source factory, reads nothing.
package d.h.b.b.i1;

import android.net.Uri;

import d.h.b.b.d1.e_2;
import d.h.b.b.m1.f0.g_2;
import d.h.b.b.m1.t;

public class p {

    /** The media's URI (read by tests). */
    public final Uri uri;
    private final g_2 dataSourceFactory;

    public p(Uri uri, g_2 dataSourceFactory, e_2 extractorsFactory, t loadErrorHandlingPolicy,
             String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag,
             Object unused) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
