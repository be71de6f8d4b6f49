// Stand-in for the app's backend: the endpoints of the Me tab and the account pages (profile update, practice and community summary, schools, messages, medals, invites, feedback) and the web pages they open (h5/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import evnelor.config.ApiPaths;

final class AccountEndpoints {
    /** Where the feedback service stand-in (tv.athena.feedback.impl.FeedbackService) sends feedback. */
    static final String FEEDBACK = "/feedback/newLogUpload";
    private static final int SCHOOL_PAGE = 10;
    /** A device first seen longer ago than this belongs to an old user, who can't enter an invite code. */
    private static final long OLD_USER_MS = 30L * 24 * 3600 * 1000;

    private AccountEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_UPDATE_USER_INFO, AccountEndpoints::updateUserInfo);
        server.route(ApiPaths.BRIEF_PRACTICE_INFOS, AccountEndpoints::briefPracticeInfos);
        server.route(ApiPaths.BRIEF_COMMUNITY_INFOS, AccountEndpoints::briefCommunityInfos);
        server.route(ApiPaths.SOMEONE_COIN, AccountEndpoints::someoneCoin);
        server.route(ApiPaths.GET_SCHOOL_NAME, AccountEndpoints::searchSchools);
        server.route(ApiPaths.GET_SAVE_SCHOOL_NAME, AccountEndpoints::saveSchool);
        server.route(ApiPaths.MESSAGES, AccountEndpoints::messages);
        server.route(ApiPaths.MESSAGE_STATS, AccountEndpoints::messageStats);
        server.route(ApiPaths.MESSAGE_REPORT, AccountEndpoints::deleteMessage);
        server.route(ApiPaths.UNI_CAST_MESSAGE_TEST, AccountEndpoints::sendMessage);
        server.route(ApiPaths.GET_MEDALS_FROM_ME, AccountEndpoints::medalsFromMe);
        server.route(ApiPaths.ALL_MEDALS, AccountEndpoints::allMedals);
        server.route(ApiPaths.MEDAL_DETAILS, AccountEndpoints::medalDetails);
        server.route(ApiPaths.WEAR_MEDALS, AccountEndpoints::wearMedals);
        server.route(ApiPaths.INVITE_CODE, AccountEndpoints::inviteCode);
        server.route(ApiPaths.INPUT_INVITE_CODE, AccountEndpoints::inputInviteCode);
        server.route(ApiPaths.INVITED_LIST, AccountEndpoints::invitedList);
        server.route(FEEDBACK, AccountEndpoints::feedback);
        servePages(server, ApiPaths.TASK_INDEX, ApiPaths.GET_MOST_ADVANCED, ApiPaths.MEDAL_DESCRIPTION, ApiPaths.PRACTICE_INTRODUCTION,
                ApiPaths.INVITATION_CODE);
    }

    /** Serves each web page at its path from the file of h5/ named as the path's last part. */
    static void servePages(BackendServer server, String... pages) {
        for (String page : pages) {
            File file = new File(new File(BackendServer.defaultDataDir(), "h5"), page.substring(page.lastIndexOf('/') + 1) + ".html");
            try {
                server.store().putFile(page, file.getName(), "text/html; charset=utf-8", Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                System.err.println("page " + page + " not served: " + e);
            }
        }
    }

    /** The signed-in user's row, or null. */
    private static JsonObject me(Call call, Store store) {
        long uid = call.uid();
        return uid <= 0 ? null : store.findBy("users", "uid", uid);
    }

    /** Writes the fields of userInfo that are present into the caller's row; a blank name is refused. */
    static Reply updateUserInfo(Call call, Store store) throws UnsupportedEncodingException {
        JsonObject info = call.obj("userInfo");
        if (info == null) {
            return Reply.fail(1, "userInfo missing");
        }
        long uid = Call.optLong(info, "uid", call.uid());
        JsonObject user = uid <= 0 ? null : store.findBy("users", "uid", uid);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        if (info.has("nickName") && Call.optString(info, "nickName", "").trim().isEmpty()) {
            return Reply.fail(7, "Name cannot be empty");
        }
        long grade = Call.optLong(info, "grade", Call.optLong(user, "grade", 10));
        if (grade < 1 || grade > 12) {
            return Reply.fail(1, "grade out of range");
        }
        synchronized (store) {
            for (String f : new String[]{"nickName", "introduce"}) {
                if (info.has(f)) {
                    user.addProperty(f, Call.optString(info, f, ""));
                }
            }
            if (info.has("avatarUrl")) {
                user.addProperty("avatarUrl", URLDecoder.decode(Call.optString(info, "avatarUrl", ""), "UTF-8"));
            }
            if (info.has("gender")) {
                user.addProperty("gender", Call.optLong(info, "gender", -1));
            }
            user.addProperty("grade", grade);
        }
        return Reply.ok();
    }

    /** Totals of the user's practice records: time, count, accuracy, and per subject its progress. */
    static Reply briefPracticeInfos(Call call, Store store) {
        long uid = call.optLong("queryUid", 0) > 0 ? call.optLong("queryUid", 0) : call.uid();
        long seconds = 0;
        long count = 0;
        long correct = 0;
        JsonArray progress = new JsonArray();
        for (JsonObject r : ShellEndpoints.sorted(store.select("practice_records", o -> Call.optLong(o, "uid", 0) == uid), "subjectId")) {
            seconds += Call.optLong(r, "seconds", 0);
            count += Call.optLong(r, "count", 0);
            correct += Call.optLong(r, "correct", 0);
            JsonObject p = new JsonObject();
            p.addProperty("subjectId", Call.optLong(r, "subjectId", 0));
            p.addProperty("progress", Call.optLong(r, "progress", 0));
            progress.add(p);
        }
        JsonObject result = new JsonObject();
        result.addProperty("cumulativeTime", seconds);
        result.addProperty("practiceCount", count);
        result.addProperty("accuracyRate", count == 0 ? 0 : correct * 100 / count);
        result.add("progressList", progress);
        return Reply.ok(result);
    }

    /** Coins of the user, questions asked, answers given, and follow counts from the follows table. */
    static Reply briefCommunityInfos(Call call, Store store) {
        long uid = call.optLong("queryUid", 0) > 0 ? call.optLong("queryUid", 0) : call.uid();
        JsonObject user = store.findBy("users", "uid", uid);
        if (user == null) {
            return Reply.fail(3, "user " + uid + " not registered");
        }
        long viewer = call.uid();
        JsonObject result = new JsonObject();
        result.addProperty("coins", Call.optLong(user, "coins", 0));
        result.addProperty("askedDoubts", store.select("community", o -> Call.optLong(o, "uid", 0) == uid).size());
        result.addProperty("answers", store.select("answers", o -> Call.optLong(o, "uid", 0) == uid).size());
        result.addProperty("following", store.select("follows", o -> Call.optLong(o, "uid", 0) == uid).size());
        result.addProperty("followers", store.select("follows", o -> Call.optLong(o, "followUid", 0) == uid).size());
        result.addProperty("followStatus", store.first("follows",
                o -> Call.optLong(o, "uid", 0) == viewer && Call.optLong(o, "followUid", 0) == uid) == null ? 0 : 1);
        return Reply.ok(result);
    }

    /** The caller's coins, as the text of a whole number. */
    static Reply someoneCoin(Call call, Store store) {
        JsonObject user = me(call, store);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        return Reply.ok(new JsonPrimitive(String.valueOf(Call.optLong(user, "coins", 0))));
    }

    /** Stored schools whose name holds the input (any case), a page of ten from the cursor's offset. */
    static Reply searchSchools(Call call, Store store) {
        String input = call.optString("schoolName", "").trim().toLowerCase(Locale.ROOT);
        if (input.isEmpty()) {
            return Reply.fail(1, "schoolName missing");
        }
        List<JsonObject> found = store.select("schools", o -> Call.optString(o, "name", "").toLowerCase(Locale.ROOT).contains(input));
        found.sort(Comparator.comparing(o -> Call.optString(o, "name", "")));
        int from = (int) Math.max(0, call.optLong("cursor", 0));
        JsonArray infos = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + SCHOOL_PAGE); i++) {
            infos.add(found.get(i).deepCopy());
        }
        int next = from + infos.size();
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", next < found.size() ? 1 : 0);
        result.addProperty("cursor", String.valueOf(next));
        result.add("schoolInfos", infos);
        return Reply.ok(result);
    }

    /** Sets the caller's school (its id when the name is a stored school). */
    static Reply saveSchool(Call call, Store store) {
        JsonObject user = me(call, store);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        String name = call.optString("schoolName", "").trim();
        if (name.isEmpty()) {
            return Reply.fail(1, "schoolName missing");
        }
        JsonObject school = store.findBy("schools", "name", name);
        boolean first;
        synchronized (store) {
            first = Call.optString(user, "schoolName", "").isEmpty();
            user.addProperty("schoolName", name);
            user.addProperty("schoolId", school == null ? "" : Call.optString(school, "id", ""));
        }
        JsonObject result = new JsonObject();
        result.addProperty("isUpdated", true);
        result.addProperty("isFirstInput", first);
        result.addProperty("massage", "Saved " + name);
        return Reply.ok(result);
    }

    private static List<JsonObject> myMessages(long uid, Store store) {
        List<JsonObject> list = store.select("messages", o -> Call.optLong(o, "uid", 0) == uid);
        list.sort(Comparator.comparingLong((JsonObject o) -> Call.optLong(o, "createTime", 0)).reversed());
        return list;
    }

    /** The caller's messages, newest first, limit from the cursor's offset; those answered are read from then on. */
    static Reply messages(Call call, Store store) {
        JsonObject user = me(call, store);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        List<JsonObject> list = myMessages(call.uid(), store);
        String cursor = call.optString("cursor", "");
        int from = cursor.isEmpty() ? 0 : (int) Math.max(0, Call.optLong(call.body, "cursor", 0));
        int limit = Math.max(1, call.optInt("limit", 20));
        JsonArray items = new JsonArray();
        synchronized (store) {
            for (int i = from; i < Math.min(list.size(), from + limit); i++) {
                JsonObject m = list.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", Call.optString(m, "id", ""));
                item.addProperty("content", Call.optString(m, "content", ""));
                item.addProperty("createTime", Call.optLong(m, "createTime", 0));
                item.addProperty("uri", Call.optString(m, "uri", ""));
                items.add(item);
                m.addProperty("read", true);
            }
        }
        int next = from + items.size();
        JsonObject result = new JsonObject();
        result.addProperty("cursor", String.valueOf(next));
        result.addProperty("hasNext", next < list.size() ? 1 : 0);
        result.add("messageList", items);
        return Reply.ok(result);
    }

    static Reply messageStats(Call call, Store store) {
        if (me(call, store) == null) {
            return Reply.fail(2, "not signed in");
        }
        int unread = 0;
        for (JsonObject m : myMessages(call.uid(), store)) {
            if (!m.has("read") || !m.get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("unreadMessageNum", unread);
        return Reply.ok(result);
    }

    /** The message page's test entry: stores a message for toUid, answered with its id. */
    static Reply sendMessage(Call call, Store store) {
        long to = call.optLong("toUid", 0);
        if (store.findBy("users", "uid", to) == null) {
            return Reply.fail(3, "user " + to + " not registered");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", store.newId());
        m.addProperty("uid", to);
        m.addProperty("content", call.optString("content", ""));
        m.addProperty("createTime", call.optLong("createTime", System.currentTimeMillis() * 1000L) / 1000L);
        m.addProperty("uri", call.optString("uri", ""));
        m.addProperty("read", false);
        store.insert("messages", m);
        JsonObject result = new JsonObject();
        result.addProperty("id", m.get("id").getAsLong());
        return Reply.ok(result);
    }

    /** Removes one of the caller's messages. */
    static Reply deleteMessage(Call call, Store store) {
        long uid = call.uid();
        String id = call.optString("messageId", "");
        int removed = store.remove("messages", o -> Call.optLong(o, "uid", 0) == uid && Call.optString(o, "id", "").equals(id));
        return removed == 0 ? Reply.fail(4, "no message " + id) : Reply.ok();
    }

    private static long viewUid(Call call) {
        long view = call.optLong("viewUid", 0);
        return view > 0 ? view : call.uid();
    }

    /** The user's medals as badges: worn first, then newest. */
    private static JsonArray badges(long uid, Store store) {
        List<JsonObject> owned = store.select("user_medals", o -> Call.optLong(o, "uid", 0) == uid);
        owned.sort(Comparator.comparing((JsonObject o) -> !o.get("weared").getAsBoolean())
                .thenComparing(Comparator.comparingLong((JsonObject o) -> Call.optLong(o, "time", 0)).reversed()));
        JsonArray out = new JsonArray();
        for (JsonObject um : owned) {
            JsonObject medal = store.findBy("medals", "id", Call.optLong(um, "medalId", 0));
            JsonObject b = new JsonObject();
            b.addProperty("id", Call.optLong(um, "id", 0));
            b.addProperty("medalId", Call.optLong(um, "medalId", 0));
            b.addProperty("medalName", Call.optString(medal, "medalName", ""));
            b.addProperty("medalUrl", Call.optString(medal, "medalUrl", ""));
            b.addProperty("weared", um.get("weared").getAsBoolean());
            out.add(b);
        }
        return out;
    }

    /** The medal count and the first three medals of a user (the caller when viewUid is 0). */
    static Reply medalsFromMe(Call call, Store store) {
        JsonArray all = badges(viewUid(call), store);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", all.size());
        result.add("list", list);
        return Reply.ok(result);
    }

    static Reply allMedals(Call call, Store store) {
        JsonObject result = new JsonObject();
        result.add("list", badges(viewUid(call), store));
        return Reply.ok(result);
    }

    static Reply medalDetails(Call call, Store store) {
        JsonObject um = store.findBy("user_medals", "id", call.optLong("id", 0));
        if (um == null) {
            return Reply.fail(4, "no medal " + call.optLong("id", 0));
        }
        JsonObject medal = store.findBy("medals", "id", Call.optLong(um, "medalId", 0));
        JsonObject result = new JsonObject();
        result.addProperty("description", Call.optString(medal, "description", ""));
        result.addProperty("medalName", Call.optString(medal, "medalName", ""));
        result.addProperty("seriesName", Call.optString(medal, "seriesName", ""));
        result.addProperty("time", Call.optLong(um, "time", 0));
        return Reply.ok(result);
    }

    /** The caller wears exactly the medals named by ids (each must be the caller's). */
    static Reply wearMedals(Call call, Store store) {
        long uid = call.uid();
        Set<Long> ids = new HashSet<>();
        if (call.body.has("ids") && call.body.get("ids").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("ids")) {
                ids.add(e.getAsLong());
            }
        }
        List<JsonObject> owned = store.select("user_medals", o -> Call.optLong(o, "uid", 0) == uid);
        if (owned.isEmpty()) {
            return Reply.fail(4, "no medals");
        }
        int known = 0;
        for (JsonObject um : owned) {
            known += ids.contains(Call.optLong(um, "id", 0)) ? 1 : 0;
        }
        if (known != ids.size()) {
            return Reply.fail(5, "not your medal");
        }
        synchronized (store) {
            for (JsonObject um : owned) {
                um.addProperty("weared", ids.contains(Call.optLong(um, "id", 0)));
            }
        }
        return Reply.ok();
    }

    /** The caller's invite code (made once from the uid), who invited them, and whether they are an old user (device seen 30 days ago). */
    static Reply inviteCode(Call call, Store store) {
        JsonObject user = me(call, store);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        long uid = call.uid();
        JsonObject code;
        synchronized (store) {
            code = store.findBy("invite_codes", "uid", uid);
            if (code == null) {
                code = new JsonObject();
                code.addProperty("uid", uid);
                code.addProperty("inviteCode", Long.toString(uid, 36).toUpperCase(Locale.ROOT));
                store.insert("invite_codes", code);
            }
        }
        JsonObject invite = store.findBy("invites", "invitee", uid);
        JsonObject result = new JsonObject();
        result.addProperty("inviteCode", Call.optString(code, "inviteCode", ""));
        result.addProperty("inviteStatus", invite == null ? 0 : 1);
        JsonObject inviter = invite == null ? null : store.findBy("users", "uid", Call.optLong(invite, "inviter", 0));
        result.add("inviter", inviter == null ? new JsonObject() : ShellEndpoints.profile(inviter));
        JsonObject device = store.findBy("devices", "hdid", Call.optString(user, "hdid", ""));
        result.addProperty("isOldUser", device != null
                && System.currentTimeMillis() - Call.optLong(device, "firstSeen", 0) > OLD_USER_MS);
        return Reply.ok(result);
    }

    /** Redeems a code: unknown (6), own (8) or a second code (9) are refused; answers the inviter. */
    static Reply inputInviteCode(Call call, Store store) {
        if (me(call, store) == null) {
            return Reply.fail(2, "not signed in");
        }
        long uid = call.uid();
        String input = call.optString("inviteCode", "").trim();
        JsonObject code = store.first("invite_codes", o -> Call.optString(o, "inviteCode", "").equalsIgnoreCase(input));
        if (input.isEmpty() || code == null) {
            return Reply.fail(6, "Invalid invitation code");
        }
        long inviter = Call.optLong(code, "uid", 0);
        if (inviter == uid) {
            return Reply.fail(8, "You cannot use your own invitation code");
        }
        synchronized (store) {
            if (store.findBy("invites", "invitee", uid) != null) {
                return Reply.fail(9, "You have already entered an invitation code");
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("inviter", inviter);
            invite.addProperty("invitee", uid);
            invite.addProperty("time", System.currentTimeMillis());
            store.insert("invites", invite);
        }
        return Reply.ok(ShellEndpoints.profile(store.findBy("users", "uid", inviter)));
    }

    /** The profiles of the users the caller invited, newest first, ten from the cursor's offset. */
    static Reply invitedList(Call call, Store store) {
        long uid = call.uid();
        List<JsonObject> invites = store.select("invites", o -> Call.optLong(o, "inviter", 0) == uid);
        invites.sort(Comparator.comparingLong((JsonObject o) -> Call.optLong(o, "time", 0)).reversed());
        int from = (int) Math.max(0, call.optLong("cursor", 0));
        JsonArray users = new JsonArray();
        for (int i = from; i < Math.min(invites.size(), from + SCHOOL_PAGE); i++) {
            JsonObject u = store.findBy("users", "uid", Call.optLong(invites.get(i), "invitee", 0));
            if (u != null) {
                users.add(ShellEndpoints.profile(u));
            }
        }
        int next = Math.min(invites.size(), from + SCHOOL_PAGE);
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", next < invites.size() ? 1 : 0);
        result.addProperty("cursor", String.valueOf(next));
        result.addProperty("totalNum", invites.size());
        result.add("userInfoList", users);
        return Reply.ok(result);
    }

    /** Stores one feedback (its text, sender and app), answered with its id; an empty text is refused. */
    static Reply feedback(Call call, Store store) {
        String msg = call.optString("msg", "").trim();
        if (msg.isEmpty()) {
            return Reply.fail(1, "msg missing");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.newId());
        row.addProperty("uid", call.optLong("uid", 0));
        row.addProperty("appId", call.optString("appId", ""));
        row.addProperty("msg", msg);
        row.addProperty("time", call.optLong("time", System.currentTimeMillis()));
        store.insert("feedback", row);
        JsonObject result = new JsonObject();
        result.addProperty("id", row.get("id").getAsLong());
        return Reply.ok(result);
    }
}
