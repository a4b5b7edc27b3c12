// Stand-in for Remote Config (shrunk name), a small working replacement: values are the defaults
// handed to f, overridden by those activated from the JSON file named by the system property
// "remoteconfig.data" (a flat object, key -> string) on each fetch-and-activate a().
package d.h.e.g0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import d.h.e.g0.r.ConfigHolder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class k_2 {
    public final Context a;
    public final Executor c = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public final ConfigHolder f = new ConfigHolder();

    /** Settings applied by a_2; the fetch interval is not enforced here. */
    volatile p settings;
    private final Map<String, String> activated = new HashMap<>();

    k_2(Context context) {
        this.a = context;
    }

    /**
     * Fetches and activates: the task succeeds with true when the file's values were activated,
     * false when no file is set; an unreadable file or bad JSON fails it and keeps the values.
     */
    public Task<Boolean> a() {
        // The file is read and the task is completed on the calling thread before it is returned,
        // whereas Firebase Remote Config fetches over the network and completes its task later.
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String file = System.getProperty("remoteconfig.data");
        if (file == null) {
            source.setResult(false);
            return source.getTask();
        }
        Map<String, String> values = new HashMap<>();
        try {
            JsonObject object = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                values.put(entry.getKey(), entry.getValue().getAsJsonPrimitive().getAsString());
            }
        } catch (Exception e) {
            source.setException(e);
            return source.getTask();
        }
        synchronized (activated) {
            activated.clear();
            activated.putAll(values);
        }
        source.setResult(true);
        return source.getTask();
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        synchronized (activated) {
            String value = activated.get(key);
            if (value != null) {
                return value;
            }
        }
        String value = f.get(key);
        return value != null ? value : "";
    }
}
