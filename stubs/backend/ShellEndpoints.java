// Stand-in for the app's backend: the endpoints of the app's start and home shell (device report, config, home modules, user).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import evnelor.config.ApiPaths;

final class ShellEndpoints {
    private ShellEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.REPORT_HDID, ShellEndpoints::reportHdid);
        server.route(ApiPaths.QUES_CONFIG, ShellEndpoints::quesConfig);
        server.route(ApiPaths.HOME_MODULES, ShellEndpoints::homeModules);
        server.route(ApiPaths.GET_QUICK_ACCESS_MODULES, ShellEndpoints::quickAccessModules);
        server.route(ApiPaths.GET_USER_INFO, ShellEndpoints::userInfo);
        server.route(ApiPaths.GET_REGIST_USER_INFO, ShellEndpoints::registUserInfo);
        server.route("/upload", (call, store) -> upload(server, call));
        // The pages the config's documents point at (privacy policy, user agreement).
        for (JsonObject d : server.store().select("config", o -> "EVNELOR_DOCUMENT".equals(Call.optString(o, "configKey", "")))) {
            AccountEndpoints.servePages(server, Call.optString(d, "configValue", ""));
        }
    }

    /** Records the device: first and last report time and the count, per hdid. */
    static Reply reportHdid(Call call, Store store) {
        JsonObject info = call.obj("hdidinfo");
        String hdid = Call.optString(info, "hdid", call.header("hdid"));
        if (hdid == null || hdid.isEmpty()) {
            return Reply.fail(1, "hdid missing");
        }
        long now = System.currentTimeMillis();
        synchronized (store) {
            JsonObject device = store.findBy("devices", "hdid", hdid);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("hdid", hdid);
                device.addProperty("firstSeen", now);
                device.addProperty("reports", 0);
                store.insert("devices", device);
            }
            device.addProperty("uid", Call.optLong(info, "uid", 0));
            device.addProperty("lastSeen", now);
            device.addProperty("reports", device.get("reports").getAsInt() + 1);
        }
        return Reply.ok();
    }

    /** Config entries by configKey; VERSION_LIST keeps the apps named in names; the grade list comes from the grades. */
    static Reply quesConfig(Call call, Store store) {
        String key = call.optString("configKey", "");
        if (key.isEmpty()) {
            return Reply.fail(1, "configKey missing");
        }
        JsonArray out = new JsonArray();
        if ("COMMUNITY_GRADE_LIST".equals(key)) {
            for (JsonObject g : sorted(store.select("grades", o -> true), "grade")) {
                JsonObject e = new JsonObject();
                e.addProperty("configKey", key);
                e.addProperty("configValue", String.valueOf(g.get("grade").getAsInt()));
                e.addProperty("name", Call.optString(g, "name", "Class " + g.get("grade").getAsInt()));
                out.add(e);
            }
            return Reply.ok(out);
        }
        Set<String> names = new HashSet<>();
        if (call.body.has("names") && call.body.get("names").isJsonArray()) {
            for (JsonElement n : call.body.getAsJsonArray("names")) {
                names.add(n.getAsString());
            }
        }
        for (JsonObject e : store.select("config", o -> key.equals(Call.optString(o, "configKey", "")))) {
            if ("VERSION_LIST".equals(key) && !names.isEmpty() && !names.contains(Call.optString(e, "configValue", ""))) {
                continue;
            }
            JsonObject copy = e.deepCopy();
            String value = Call.optString(copy, "configValue", "");
            if (value.startsWith("/")) {
                copy.addProperty("configValue", call.baseUrl + value);
            }
            out.add(copy);
        }
        return Reply.ok(out);
    }

    /** The home modules of the grade, sorted, whatever isNewUser says; each with its count of content. */
    static Reply homeModules(Call call, Store store) {
        int grade = grade(call, store);
        JsonArray items = new JsonArray();
        for (JsonObject m : sorted(store.select("home_modules", o -> inGrade(o, grade)), "sort")) {
            JsonObject item = new JsonObject();
            item.addProperty("name", Call.optString(m, "name", ""));
            item.addProperty("type", m.get("type").getAsInt());
            item.addProperty("title", Call.optString(m, "title", ""));
            item.addProperty("content", m.has("contentId") ? "{\"id\":" + m.get("contentId").getAsInt() + "}" : content(m.get("type").getAsInt(), grade, store));
            item.addProperty("action", Call.optString(m, "action", ""));
            item.addProperty("sort", m.get("sort").getAsInt());
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("result", items);
        return Reply.ok(result);
    }

    private static String content(int type, int grade, Store store) {
        switch (type) {
            case 1:
                return store.select("quick_access", o -> inGrade(o, grade)).size() + " shortcuts";
            case 3:
                return store.select("questions", o -> Call.optLong(o, "grade", 0) == grade).size() + " questions for Class " + grade;
            case 4:
                return store.select("videos", o -> Call.optLong(o, "grade", 0) == grade).size() + " videos for Class " + grade;
            case 5:
                return store.select("papers", o -> Call.optLong(o, "grade", 0) == grade).size() + " papers for Class " + grade;
            default:
                return "Class " + grade;
        }
    }

    static Reply quickAccessModules(Call call, Store store) {
        int grade = grade(call, store);
        JsonArray items = new JsonArray();
        for (JsonObject q : sorted(store.select("quick_access", o -> inGrade(o, grade)), "sort")) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"image", "title", "content", "color", "action", "guide"}) {
                item.addProperty(f, Call.optString(q, f, ""));
            }
            item.addProperty("isHot", Call.optLong(q, "isHot", 0));
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("result", items);
        return Reply.ok(result);
    }

    /** The profile of queryUid (another user's page), else of the caller. */
    static Reply userInfo(Call call, Store store) {
        long uid = call.optLong("queryUid", 0) > 0 ? call.optLong("queryUid", 0) : LoginEndpoints.uid(call, store);
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        JsonObject user = store.findBy("users", "uid", uid);
        if (user == null) {
            return Reply.fail(3, "user " + uid + " not registered");
        }
        return Reply.ok(profile(user));
    }

    static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"avatarUrl", "nickName", "introduce", "schoolName", "schoolId"}) {
            p.addProperty(f, Call.optString(user, f, ""));
        }
        p.addProperty("grade", Call.optLong(user, "grade", 0));
        p.addProperty("gender", Call.optLong(user, "gender", -1));
        p.addProperty("uid", Call.optLong(user, "uid", 0));
        p.addProperty("type", Call.optLong(user, "type", 0));
        return p;
    }

    /** Registers the signed-in account: code 0 for a new user, 7 when the uid is known (its device and name updated), 5 without a uid. */
    static Reply registUserInfo(Call call, Store store) throws UnsupportedEncodingException {
        JsonObject info = call.obj("userInfo");
        long uid = LoginEndpoints.uid(call, store);
        uid = uid > 0 ? uid : Call.optLong(info, "uid", 0);
        if (uid <= 0) {
            return Reply.fail(5, "uid missing");
        }
        String avatar = URLDecoder.decode(Call.optString(info, "avatarUrl", ""), "UTF-8");
        String nick = Call.optString(info, "nickName", "");
        String hdid = Call.optString(info, "hdid", call.header("hdid"));
        synchronized (store) {
            JsonObject user = store.findBy("users", "uid", uid);
            if (user != null) {
                if (hdid != null) {
                    user.addProperty("hdid", hdid);
                }
                if (Call.optString(user, "nickName", "").isEmpty()) {
                    user.addProperty("nickName", nick);
                }
                if (Call.optString(user, "avatarUrl", "").isEmpty()) {
                    user.addProperty("avatarUrl", avatar);
                }
                return Reply.of(7, "welcome back, " + Call.optString(user, "nickName", ""), null);
            }
            user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("nickName", nick);
            user.addProperty("avatarUrl", avatar);
            user.addProperty("grade", 0);
            user.addProperty("gender", -1);
            user.addProperty("introduce", "");
            user.addProperty("schoolName", "");
            user.addProperty("schoolId", "");
            user.addProperty("type", 0);
            user.addProperty("hdid", hdid == null ? "" : hdid);
            user.addProperty("coins", 0);
            store.insert("users", user);
        }
        return Reply.ok();
    }

    /** Stores the multipart part named "file" and answers its URL. */
    static Reply upload(BackendServer server, Call call) {
        Call.Part part = call.files.get("file");
        if (part == null) {
            return Reply.fail(1, "no file part");
        }
        JsonObject result = new JsonObject();
        result.addProperty("url", server.storeUpload(part, "upload"));
        result.addProperty("size", part.data.length);
        return Reply.ok(result);
    }

    /** The grade of the request, else of the caller's profile, else 10. */
    static int grade(Call call, Store store) {
        int grade = call.optInt("grade", 0);
        if (grade == 0) {
            JsonObject user = store.findBy("users", "uid", call.uid());
            grade = user == null ? 0 : (int) Call.optLong(user, "grade", 0);
        }
        return grade == 0 ? 10 : grade;
    }

    static boolean inGrade(JsonObject o, int grade) {
        return Call.optLong(o, "minGrade", 0) <= grade && grade <= Call.optLong(o, "maxGrade", 99);
    }

    static List<JsonObject> sorted(List<JsonObject> list, String field) {
        list.sort(Comparator.comparingLong(o -> Call.optLong(o, field, 0)));
        return list;
    }
}
