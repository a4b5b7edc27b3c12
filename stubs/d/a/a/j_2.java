// Stand-in for AdColony's app options under its shrunk name (not served): carries nothing.
package d.a.a;

public class j_2 {
}
