// Stand-in for the app's backend: following users and the lists of a user's followers and followings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import evnelor.config.ApiPaths;

/** A row of table "follows" (uid, followUid, createTime) says that uid follows followUid. */
final class FollowEndpoints {
    private FollowEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_FOLLOWING_LIST, FollowEndpoints::followingList);
        server.route(ApiPaths.GET_FOLLOW_USER, FollowEndpoints::followUser);
    }

    /** queryType 1: the users queryUid follows; 2: its followers. Newest first, each with whether the caller follows it. */
    static Reply followingList(Call call, Store store) {
        long uid = call.optLong("queryUid", 0);
        if (store.findBy("users", "uid", uid) == null) {
            return Reply.fail(3, "user " + uid + " not registered");
        }
        boolean following = call.optInt("queryType", 1) == 1;
        List<JsonObject> rows = CommunityEndpoints.newest(store.select("follows",
                f -> Call.optLong(f, following ? "uid" : "followUid", 0) == uid));
        long caller = LoginEndpoints.uid(call, store);
        JsonObject result = new JsonObject();
        JsonArray data = new JsonArray();
        for (JsonObject f : PostEndpoints.slice(call, rows, result)) {
            long other = Call.optLong(f, following ? "followUid" : "uid", 0);
            JsonObject user = CommunityEndpoints.user(store, other);
            JsonObject o = new JsonObject();
            o.addProperty("uid", other);
            o.addProperty("avatarUrl", Call.optString(user, "avatarUrl", ""));
            o.addProperty("nickName", Call.optString(user, "nickName", ""));
            o.addProperty("followStatus", follows(store, caller, other) ? 1 : 0);
            data.add(o);
        }
        result.addProperty("hasNext", result.remove("hasNext").getAsBoolean() ? 1 : 0);
        result.add("data", data);
        return Reply.ok(result);
    }

    /** action 1 follows followedUid, 0 stops following; a user can't follow themself. */
    static Reply followUser(Call call, Store store) {
        long uid = LoginEndpoints.uid(call, store);
        long other = call.optLong("followedUid", 0);
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        if (other == uid || store.findBy("users", "uid", other) == null) {
            return Reply.fail(1, "This user can't be followed");
        }
        synchronized (store) {
            store.remove("follows", f -> Call.optLong(f, "uid", 0) == uid && Call.optLong(f, "followUid", 0) == other);
            if (call.optInt("action", 0) == 1) {
                JsonObject f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("followUid", other);
                f.addProperty("createTime", System.currentTimeMillis());
                store.insert("follows", f);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("followStatus", follows(store, uid, other) ? 1 : 0);
        return Reply.ok(result);
    }

    static boolean follows(Store store, long uid, long other) {
        return store.first("follows", f -> Call.optLong(f, "uid", 0) == uid && Call.optLong(f, "followUid", 0) == other) != null;
    }
}
