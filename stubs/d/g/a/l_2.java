// Stand-in for the template download manager's queue (shrunk name d.g.a.l_2): the requests in
// progress. Lock `a` itself to go through it.
package d.g.a;

import java.util.ArrayList;
import java.util.List;

public class l_2 {

    public final List<k_2> a = new ArrayList<>();
}
