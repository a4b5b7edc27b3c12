// Stand-in for mobile-ffmpeg's execution id source (shrunk name d.e.a.b_2): the counter the
// caller increments for each execution.
package d.e.a;

import java.util.concurrent.atomic.AtomicLong;

public class b_2 {

    public static final AtomicLong a = new AtomicLong();
}
