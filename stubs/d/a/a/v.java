// Stand-in for AdColony's zone under its shrunk name (not served): the zone id of an unfilled request.
package d.a.a;

public class v {
    private final String zoneId;

    public v(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        return "zone " + zoneId;
    }
}
