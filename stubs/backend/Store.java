// Stand-in for the app's backend: the in-memory state of the local server, seeded from the JSON files of stubs/backend.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Tables of JSON objects keyed by name: every `<name>.json` file of the data folder holding an array is the table
 * `<name>`. Access is synchronized on the store.
 */
public final class Store {
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private long nextId = 1000;
    /** The data folder the tables were read from (seed files beside them, e.g. images). */
    public File dir;

    public static final class StoredFile {
        public final String contentType;
        public final byte[] data;
        public final String name;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** Reads every *.json file of dir whose content is an array. */
    public static Store load(File dir) throws IOException {
        Store store = new Store();
        store.dir = dir;
        File[] list = dir == null ? null : dir.listFiles((d, n) -> n.endsWith(".json"));
        if (list != null) {
            for (File f : list) {
                JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (e.isJsonArray()) {
                    store.tables.put(f.getName().substring(0, f.getName().length() - 5), e.getAsJsonArray());
                    for (JsonElement row : e.getAsJsonArray()) {
                        if (row.isJsonObject()) {
                            for (String idField : new String[]{"id", "uid"}) {
                                JsonElement id = row.getAsJsonObject().get(idField);
                                if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                                    store.nextId = Math.max(store.nextId, id.getAsLong());
                                }
                            }
                        }
                    }
                }
            }
        }
        return store;
    }

    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public synchronized List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (e.isJsonObject() && filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonElement e : table(table)) {
            if (e.isJsonObject() && filter.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonObject findBy(String table, String field, long value) {
        return first(table, o -> o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsLong() == value);
    }

    public synchronized JsonObject findBy(String table, String field, String value) {
        return first(table, o -> o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value));
    }

    public synchronized void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    public synchronized int remove(String table, Predicate<JsonObject> filter) {
        JsonArray t = table(table);
        int removed = 0;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (t.get(i).isJsonObject() && filter.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** A new id, larger than any id the seed data uses. */
    public synchronized long newId() {
        return ++nextId;
    }

    public void putFile(String key, String name, String contentType, byte[] data) {
        files.put(key, new StoredFile(name, contentType, data));
    }

    public StoredFile getFile(String key) {
        return files.get(key);
    }

    public int fileCount() {
        return files.size();
    }
}
