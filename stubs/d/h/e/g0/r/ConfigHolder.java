// Stand-in part for Remote Config: holds the container of defaults handed to c().
package d.h.e.g0.r;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigHolder {
    private volatile k_2 container;

    public Task<k_2> c(k_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /** The stored value for key, or null. */
    public String get(String key) {
        k_2 current = container;
        if (current == null || !current.configs.has(key)) {
            return null;
        }
        return current.configs.optString(key);
    }
}
