// Stand-in for AdColony's ad options under its shrunk name (not served): carries nothing.
package d.a.a;

public class e_2 {
}
