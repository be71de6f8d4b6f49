// Stand-in for the app's backend: the envelope {logId, code, msg, result} the local server answers with.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {
    public final int code;
    public final String msg;
    public final JsonElement result;
    /** Fields set beside the envelope's four (e.g. a search's "other"). */
    private final JsonObject extra = new JsonObject();

    private Reply(int code, String msg, JsonElement result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public static Reply ok(JsonElement result) {
        return new Reply(0, "success", result == null ? JsonNull.INSTANCE : result);
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, JsonNull.INSTANCE);
    }

    public static Reply of(int code, String msg, JsonElement result) {
        return new Reply(code, msg, result == null ? JsonNull.INSTANCE : result);
    }

    public Reply with(String field, JsonElement value) {
        extra.add(field, value);
        return this;
    }

    /** The envelope; logId is the request's, echoed (a new one when the request has none). */
    JsonObject envelope(JsonElement logId) {
        JsonObject o = new JsonObject();
        if (logId == null || logId.isJsonNull()) {
            o.addProperty("logId", String.valueOf(System.currentTimeMillis() * 1000L));
        } else {
            o.add("logId", logId);
        }
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", result);
        extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }
}
