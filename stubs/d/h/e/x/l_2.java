// Stand-in for the Firestore settings (shrunk name): host and SSL flag, unused (no traffic).
package d.h.e.x;

public class l_2 {
    /**
     * Firestore defaults to its public host with SSL on, and these fixed values replace both.
     */
    public final String a = "local";
    public final boolean b = false;
}
