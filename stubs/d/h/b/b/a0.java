// Stand-in for ExoPlayer's playback error (shrunk name d.h.b.b.a0; a renderer, not served).
package d.h.b.b;

public class a0 extends Exception {

    /**
     * Takes only a message; ExoPlayer's playback error also records its type and cause.
     */
    public a0(String message) {
        super(message);
    }
}
