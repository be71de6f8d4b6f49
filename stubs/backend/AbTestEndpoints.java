// Stand-in for the A/B SDK's experiment server: hands each member (uid, else device) a group of every stored layer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AbTestEndpoints {
    /** The layer path ExptLayerConfigManager appends to its host. */
    static final String LAYER_EXPERIMENT = "/layer-service.example/api/experiment";

    private AbTestEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(LAYER_EXPERIMENT, AbTestEndpoints::layerExperiment);
    }

    /**
     * Every layer of abtest_layers with the member's group: the one stored for it, else the next group in turn,
     * which is then stored so the member keeps it.
     */
    static Reply layerExperiment(Call call, Store store) {
        if (call.optString("appKey", "").isEmpty()) {
            return Reply.fail(1, "appKey missing");
        }
        long uid = call.optLong("uid", 0);
        String member = uid != 0 ? "uid:" + uid : "device:" + call.optString("androidId", "");
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (JsonObject layer : store.select("abtest_layers", o -> true)) {
                String key = layer.get("key").getAsString();
                JsonArray groups = layer.getAsJsonArray("groups");
                JsonObject assigned = store.first("abtest_assignments",
                        o -> key.equals(Call.optString(o, "key", "")) && member.equals(Call.optString(o, "member", "")));
                if (assigned == null) {
                    int taken = store.select("abtest_assignments", o -> key.equals(Call.optString(o, "key", ""))).size();
                    assigned = new JsonObject();
                    assigned.addProperty("key", key);
                    assigned.addProperty("member", member);
                    assigned.addProperty("group", taken % groups.size());
                    store.insert("abtest_assignments", assigned);
                }
                JsonObject group = groups.get(assigned.get("group").getAsInt()).getAsJsonObject();
                JsonObject e = new JsonObject();
                e.addProperty("key", key);
                e.addProperty("value", String.valueOf(assigned.get("group").getAsInt()));
                e.add("groudValue", group);
                data.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }
}
