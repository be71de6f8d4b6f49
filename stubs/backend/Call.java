// Stand-in for the app's backend: one request to the local server, its JSON body or multipart parts, and its headers.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {
    public final String path;
    public final Map<String, String> headers;
    /** The JSON body; for multipart, the text parts as fields (a part named "body" holding JSON is merged in). */
    public final JsonObject body;
    /** Multipart file parts by part name. */
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final String baseUrl;

    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        public Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Call(String path, Map<String, String> headers, JsonObject body, String baseUrl) {
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.baseUrl = baseUrl;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The caller's uid: the body's uid, else the uid header, else 0. */
    public long uid() {
        long uid = optLong("uid", 0);
        if (uid == 0) {
            try {
                uid = Long.parseLong(header("uid"));
            } catch (RuntimeException ignored) {
            }
        }
        return uid;
    }

    public boolean has(String field) {
        return body.has(field) && !body.get(field).isJsonNull();
    }

    public JsonObject obj(String field) {
        JsonElement e = body.get(field);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ignored) {
                return null;
            }
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public String optString(String field, String fallback) {
        return optString(body, field, fallback);
    }

    public long optLong(String field, long fallback) {
        return optLong(body, field, fallback);
    }

    public int optInt(String field, int fallback) {
        return (int) optLong(body, field, fallback);
    }

    public static String optString(JsonObject o, String field, String fallback) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? fallback : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    public static long optLong(JsonObject o, String field, long fallback) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : Long.parseLong(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return fallback;
        }
    }
}
