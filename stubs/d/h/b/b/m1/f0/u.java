// Stand-in for ExoPlayer's media cache (shrunk name d.h.b.b.m1.f0.u; a renderer, not served):
// creates its directory and takes the bytes of the files under it as its size `j`; caches
// nothing itself.
package d.h.b.b.m1.f0;

import d.h.b.b.a1.c_2;

import java.io.File;

public class u {

    /** Lock object, as in the library. */
    public static final Object a = new Object();

    public final File dir;
    public final s evictor;
    /** Bytes of the files under the cache directory, counted when the cache is built. */
    public long j;

    public u(File dir, s evictor, c_2 databaseProvider, byte[] secretKey, boolean encrypt,
             boolean preferLegacyIndex) {
        this.dir = dir;
        this.evictor = evictor;
        // A second cache on the same directory is allowed here; ExoPlayer's SimpleCache throws
        // IllegalStateException for that.
        dir.mkdirs();
        this.j = sizeOf(dir);
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
