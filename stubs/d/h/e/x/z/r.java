// Stand-in for Firestore's listen options holder (shrunk name).
package d.h.e.x.z;

public class r {
    /** Listen options builder; the flags are not used here (one read, no metadata changes). */
    public static class a_2 {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
