// Stand-in for ExoPlayer's player (shrunk name d.h.b.b.u0; a renderer, not served): plays
// nothing. It keeps what it is told (source, play-when-ready, repeat mode, listeners, position)
// and reports state changes (1 idle, 2 buffering, 3 ready) to its listeners on its looper:
// preparing goes to buffering at once and to ready on the looper's next turn.
package d.h.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.h.b.b.i1.p;
import d.h.b.b.m1.o;
import d.h.b.b.n1.f_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class u0 {

    /** Holder of the listener list, read as `player.c.h`. */
    public final Listeners c = new Listeners();

    /** The source last prepared (read by tests). */
    public p source;

    // What else the player was told.
    private boolean playWhenReady;
    private int repeatMode;
    private int playbackState = 1;
    private long position;
    private boolean released;

    private final Handler handler;

    public u0(Context context, z renderersFactory, d.h.b.b.k1.c_2 trackSelector, x loadControl,
              Object drmSessionManager, o bandwidthMeter, d.h.b.b.y0.a_2 analyticsCollector,
              f_2 clock, Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Prepares the source: buffering at once, ready on the looper's next turn. */
    public void H(p mediaSource, boolean resetPosition, boolean resetState) {
        source = mediaSource;
        if (resetPosition) {
            position = 0;
        }
        setState(2);
        // Ready follows without reading the source, so even a missing or unreadable file gets
        // ready here; ExoPlayer would report onPlayerError instead.
        handler.post(() -> {
            if (source == mediaSource && playbackState == 2) {
                setState(3);
            }
        });
    }

    /** Sets play-when-ready. */
    public void o(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyListeners();
        }
    }

    /** The play-when-ready flag. */
    public boolean g() {
        return playWhenReady;
    }

    /** The playback state: 1 idle, 2 buffering, 3 ready. */
    public int getPlaybackState() {
        return playbackState;
    }

    /** Sets the repeat mode (0 off, 1 one, 2 all). */
    public void u(int repeatMode) {
        // Only stored: no listener is told and nothing repeats, whereas ExoPlayer reports
        // onRepeatModeChanged.
        this.repeatMode = repeatMode;
    }

    /** Stops: back to idle. */
    public void s() {
        setState(1);
    }

    /** Releases the player: idle, no source, no listeners, nothing more reported. */
    public void I() {
        released = true;
        playbackState = 1;
        source = null;
        c.h.clear();
    }

    /** Checks the calling thread; nothing to check here. */
    public void S() {
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (s.a_2 holder : c.h) {
            holder.listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public static final class Listeners {
        public final CopyOnWriteArrayList<s.a_2> h = new CopyOnWriteArrayList<>();
    }
}
