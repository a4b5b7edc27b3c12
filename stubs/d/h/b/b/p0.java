// Stand-in for ExoPlayer's Player (shrunk name d.h.b.b.p0; a renderer, not served): only its
// event listener type.
package d.h.b.b;

public class p0 {

    /** Player event listener; every method has an empty default. */
    public interface a_2 {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(a0 error) {
        }
    }
}
