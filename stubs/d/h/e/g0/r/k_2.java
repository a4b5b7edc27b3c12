// Stand-in for the Remote Config value container (shrunk name): a copy of the key -> value object.
package d.h.e.g0.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class k_2 {
    /** The fetch time given to containers of defaults. */
    public static final Date a = new Date(0L);

    final JSONObject configs;

    /** Only the configs are kept; fetch time, experiments and personalization are not used here. */
    public k_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        this.configs = new JSONObject(configs.toString());
    }
}
