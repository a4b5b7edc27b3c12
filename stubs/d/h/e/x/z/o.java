// Stand-in for Firestore's datastore (shrunk name): instead of a server it reads the JSON file
// named by the system property "firestore.data": an object of collection name -> object of
// document id -> document data object; "${name}" in string values becomes
// System.getProperty(name) (left as is when unset). No traffic.
package d.h.e.x.z;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import d.h.e.i_2;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class o {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

    /** Database id, app, host and SSL flag are not used here. */
    public o(String databaseId, i_2 app, String host, boolean ssl) {
    }

    /**
     * The documents of a collection, by id in file order; none when the file lacks the
     * collection. Throws when the property is unset, the file is missing or the JSON is bad.
     */
    public Map<String, Map<String, Object>> read(String collection) throws Exception {
        String file = System.getProperty("firestore.data");
        if (file == null) {
            throw new IllegalStateException("The system property firestore.data is not set");
        }
        // The whole file is read again on each call, with no cache and no backend, unlike
        // Firestore's datastore.
        JsonObject root = JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
        Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
        JsonElement found = root.get(collection);
        if (found == null) {
            return documents;
        }
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        for (Map.Entry<String, JsonElement> document : found.getAsJsonObject().entrySet()) {
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : document.getValue().getAsJsonObject().entrySet()) {
                data.put(field.getKey(), expand(gson.fromJson(field.getValue(), Object.class)));
            }
            documents.put(document.getKey(), data);
        }
        return documents;
    }

    @SuppressWarnings("unchecked")
    private static Object expand(Object value) {
        if (value instanceof String) {
            Matcher matcher = PLACEHOLDER.matcher((String) value);
            StringBuilder out = new StringBuilder();
            while (matcher.find()) {
                String replacement = System.getProperty(matcher.group(1));
                matcher.appendReplacement(out, Matcher.quoteReplacement(
                        replacement != null ? replacement : matcher.group()));
            }
            matcher.appendTail(out);
            return out.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), expand(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(expand(item));
            }
            return list;
        }
        return value;
    }
}
