// Stand-in for the template download manager's request (shrunk name d.g.a.k_2), built from its
// builder b_2.
package d.g.a;

import android.net.Uri;

public class k_2 {

    final Uri url;
    final String destinationPath;
    final DownloadListener listener;
    /** Download id, set by j_2.a. */
    public int b_4;
    /** Cancelled flag: the transfer stops at its next read and the request is reported failed. */
    public volatile boolean o;

    public k_2(b_2 builder, Object unused) {
        this.url = builder.a;
        this.destinationPath = builder.e;
        this.listener = builder.i;
    }

    /** Request builder; the fields are set directly by the caller. */
    public static class b_2 {
        /** Source URL. */
        public Uri a;
        /** Kept, not used. */
        public int b;
        /** Kept, not used. */
        public long c;
        /** Destination file path. */
        public String e;
        /** Kept, not used. */
        public int f;
        /** Kept, not used. */
        public long g;
        /** Kept, not used. */
        public int h;
        /** Status listener. */
        public DownloadListener i;
    }
}
