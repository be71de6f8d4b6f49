// Stand-in for the app's backend: the endpoints of the home feed's modules, the drawer and the study tab (banner, vote,
// videos, papers, share, daily sign-in, community counts, profile update).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import evnelor.config.ApiPaths;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_BANNER_MODULES, HomeEndpoints::bannerModules);
        server.route(ApiPaths.GET_USER_EASY_ERROR_STATUS, HomeEndpoints::dailyQuizStatus);
        server.route(ApiPaths.VOTE_QUES_INFO, HomeEndpoints::voteQuesInfo);
        server.route(ApiPaths.SAVE_VOTE_QUES_INFO, HomeEndpoints::saveVoteQuesInfo);
        server.route(ApiPaths.GET_PLAY_NOW_MESSAGE_ALT, HomeEndpoints::playNowMessage);
        server.route(ApiPaths.GET_SOME_WONDERFUL_STUDY_VIDEOS, VideoEndpoints::someWonderfulStudyVideos);
        server.route(ApiPaths.GET_PREVIOUS_PAPERS_MODULES, HomeEndpoints::previousPapers);
        server.route(ApiPaths.GET_HOME_SHARE_DETAILS, HomeEndpoints::shareDetails);
        server.route(ApiPaths.GET_SIGN_IN, HomeEndpoints::signIn);
        try {
            server.store().putFile(SHARE_PICTURE, "share.png", "image/png", Files.readAllBytes(new File(BackendServer.defaultDataDir(), "share.png").toPath()));
        } catch (IOException e) {
            System.err.println("share picture not served: " + e);
        }
    }

    /** The share card's picture: a plain placeholder (share.png). */
    static final String SHARE_PICTURE = "/files/share/share.png";

    /** The banners of the grade, sorted; the daily quiz tells the grade's question count, the mock exam its papers. */
    static Reply bannerModules(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        JsonArray banners = new JsonArray();
        for (JsonObject b : ShellEndpoints.sorted(store.select("banners", o -> ShellEndpoints.inGrade(o, grade)), "sort")) {
            int type = (int) Call.optLong(b, "type", 0);
            int count = type == 2
                    ? store.select("papers", o -> Call.optLong(o, "grade", 0) == grade).size()
                    : store.select("questions", o -> Call.optLong(o, "grade", 0) == grade).size();
            if (count == 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String f : new String[]{"title", "remark", "action", "actionTxt"}) {
                item.addProperty(f, Call.optString(b, f, ""));
            }
            item.addProperty("content", String.format(Call.optString(b, "content", "%d"), count, grade));
            item.addProperty("type", type);
            item.addProperty("sort", Call.optLong(b, "sort", 0));
            banners.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("banners", banners);
        return Reply.ok(result);
    }

    /** Today's quiz of the caller: 3 when every vote question of today is answered, 2 when some are, else 1. */
    static Reply dailyQuizStatus(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        String voter = voter(call);
        List<JsonObject> today = todaysQuestions(store, grade);
        int answered = 0;
        for (JsonObject q : today) {
            if (vote(store, voter, q.get("id").getAsLong()) != null) {
                answered++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", answered == 0 ? 1 : answered < today.size() ? 2 : 3);
        result.addProperty("practiceId", voteId(call, grade));
        return Reply.ok(result);
    }

    /** Up to three single-choice questions of the grade, turning with the day, each with its stored votes. */
    static Reply voteQuesInfo(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        String voter = voter(call);
        String userVoteId = call.optString("userVoteId", "");
        if (userVoteId.isEmpty()) {
            userVoteId = voteId(call, grade);
        }
        JsonArray infos = new JsonArray();
        for (JsonObject q : todaysQuestions(store, grade)) {
            long id = q.get("id").getAsLong();
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject v : store.select("votes", o -> Call.optLong(o, "questionId", 0) == id)) {
                counts.merge(Call.optString(v, "choice", ""), 1, Integer::sum);
                total++;
            }
            JsonObject mine = vote(store, voter, id);
            JsonObject quesInfo = new JsonObject();
            quesInfo.add("question", qaItem(q));
            quesInfo.addProperty("isRight", mine == null ? 0 : Call.optLong(mine, "isRight", 0));
            if (mine != null) {
                quesInfo.addProperty("userChoice", Call.optString(mine, "choice", ""));
            }
            JsonObject voteInfo = new JsonObject();
            counts.forEach(voteInfo::addProperty);
            JsonObject info = new JsonObject();
            info.add("quesInfo", quesInfo);
            info.addProperty("voteInfo", voteInfo.toString());
            info.addProperty("totalNum", total);
            infos.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("userVoteId", userVoteId);
        result.add("quesInfos", infos);
        return Reply.ok(result);
    }

    /** Stores the caller's vote on a question (one a question and voter; a new choice replaces the old), marked against the key. */
    static Reply saveVoteQuesInfo(Call call, Store store) {
        JsonObject answer = call.obj("answer");
        long questionId = Call.optLong(answer, "questionId", 0);
        String choice = Call.optString(answer, "choice", "");
        JsonObject q = store.findBy("questions", "id", questionId);
        if (q == null) {
            return Reply.fail(1, "question " + questionId + " not found");
        }
        int index = choice.length() == 1 ? choice.charAt(0) - 'A' : -1;
        if (index < 0 || index >= q.getAsJsonArray("options").size()) {
            return Reply.fail(2, "no choice " + choice);
        }
        String voter = voter(call);
        synchronized (store) {
            JsonObject v = vote(store, voter, questionId);
            if (v == null) {
                v = new JsonObject();
                v.addProperty("id", store.newId());
                v.addProperty("voter", voter);
                v.addProperty("questionId", questionId);
                store.insert("votes", v);
            }
            v.addProperty("userVoteId", call.optString("userVoteId", ""));
            v.addProperty("choice", choice);
            v.addProperty("isRight", choice.equals(Call.optString(q, "answer", "")) ? 1 : 0);
            v.addProperty("time", System.currentTimeMillis());
        }
        return Reply.ok();
    }

    /** Tonight's quiz game: 20:00 to 20:30 of today, its bonus ten coins a question of the grade. */
    static Reply playNowMessage(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        int questions = store.select("questions", o -> Call.optLong(o, "grade", 0) == grade).size();
        if (questions == 0) {
            return Reply.fail(1, "no quiz for Class " + grade);
        }
        long start = LocalDate.now().atTime(20, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject result = new JsonObject();
        result.addProperty("startTime", start);
        result.addProperty("endTime", start + 30 * 60 * 1000L);
        result.addProperty("bonus", String.valueOf(questions * 10));
        result.addProperty("status", System.currentTimeMillis() < start ? 0 : 1);
        return Reply.ok(result);
    }

    /** One entry a subject of the caller's grade, with its count of stored papers. */
    static Reply previousPapers(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        JsonArray out = new JsonArray();
        for (JsonObject s : ShellEndpoints.sorted(store.select("subjects", o -> ShellEndpoints.inGrade(o, grade)), "id")) {
            long id = s.get("id").getAsLong();
            int papers = store.select("papers", o -> Call.optLong(o, "grade", 0) == grade && Call.optLong(o, "subjectId", 0) == id).size();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", Call.optString(s, "name", "") + " (" + papers + ")");
            item.addProperty("action", "app://evnelor/start/prevPaperDetails?subject=" + id + "&exam=" + grade);
            out.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("result", out);
        return Reply.ok(result);
    }

    /** The share card: an invite from the caller (by name and uid) to send on WhatsApp. */
    static Reply shareDetails(Call call, Store store) throws UnsupportedEncodingException {
        JsonObject user = store.findBy("users", "uid", call.uid());
        String name = user == null ? "" : Call.optString(user, "nickName", "");
        String text = (name.isEmpty() ? "Join me" : name + " invites you") + " to study together: " + call.baseUrl
                + ApiPaths.SHARE + "?inviter=" + call.uid();
        JsonObject result = new JsonObject();
        result.addProperty("title", name.isEmpty() ? "Study with your friends" : "Invite friends, " + name);
        result.addProperty("image", call.baseUrl + SHARE_PICTURE);
        result.addProperty("action", "app://evnelor/start/link?uri=" + URLEncoder.encode("whatsapp://send?text=" + URLEncoder.encode(text, "UTF-8"), "UTF-8"));
        return Reply.ok(result);
    }

    /**
     * The daily sign-in: the first call of a day counts a day of the run (a missed day starts it again) and adds that
     * day's coins to the user; later calls the same day only tell the run.
     */
    static Reply signIn(Call call, Store store) {
        long uid = call.uid();
        JsonObject user = store.findBy("users", "uid", uid);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        List<JsonObject> cards = ShellEndpoints.sorted(store.select("sign_rewards", o -> true), "index");
        long today = LocalDate.now().toEpochDay();
        int run;
        synchronized (store) {
            long last = Call.optLong(user, "signDay", 0);
            run = (int) Call.optLong(user, "signRun", 0);
            if (last != today) {
                run = last == today - 1 ? run + 1 : 1;
                user.addProperty("signDay", today);
                user.addProperty("signRun", run);
                int coins = cards.isEmpty() ? 0 : (int) Call.optLong(cards.get((run - 1) % cards.size()), "value", 0);
                user.addProperty("coins", Call.optLong(user, "coins", 0) + coins);
            }
        }
        JsonArray coinCard = new JsonArray();
        for (JsonObject c : cards) {
            coinCard.add(c.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf((run - 1) % Math.max(cards.size(), 1) + 1));
        result.add("coinCard", coinCard);
        return Reply.ok(result);
    }

    /** The grade's single-choice questions, from the one the day points at, at most three. */
    private static List<JsonObject> todaysQuestions(Store store, int grade) {
        List<JsonObject> all = ShellEndpoints.sorted(store.select("questions",
                o -> Call.optLong(o, "grade", 0) == grade && Call.optLong(o, "type", 0) == 1), "id");
        int n = all.size();
        List<JsonObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < Math.min(3, n); i++) {
            out.add(all.get((int) ((LocalDate.now().toEpochDay() + i) % n)));
        }
        return out;
    }

    /** The question in the app's question form: its options labelled A, B, ...; the key among the answers. */
    private static JsonObject qaItem(JsonObject q) {
        JsonObject item = new JsonObject();
        item.addProperty("questionId", String.valueOf(q.get("id").getAsLong()));
        item.addProperty("question", Call.optString(q, "content", ""));
        item.addProperty("solution", Call.optString(q, "analysis", ""));
        item.addProperty("questionStyle", String.valueOf(Call.optLong(q, "type", 1)));
        String key = Call.optString(q, "answer", "");
        JsonArray choices = new JsonArray();
        JsonArray answers = new JsonArray();
        JsonArray options = q.getAsJsonArray("options");
        for (int i = 0; i < options.size(); i++) {
            String label = String.valueOf((char) ('A' + i));
            JsonObject o = new JsonObject();
            o.addProperty("choice_id", label);
            o.addProperty("choice", options.get(i).getAsString());
            o.addProperty("label", label);
            o.addProperty("isRight", label.equals(key));
            choices.add(o);
            if (label.equals(key)) {
                answers.add(o.deepCopy());
            }
        }
        item.add("choices", choices);
        item.add("answers", answers);
        return item;
    }

    /** Who votes: the signed-in uid, else the device. */
    private static String voter(Call call) {
        long uid = call.uid();
        return uid > 0 ? "uid:" + uid : "hdid:" + call.header("hdid");
    }

    private static String voteId(Call call, int grade) {
        return "vote-" + grade + "-" + LocalDate.now() + "-" + voter(call);
    }

    private static JsonObject vote(Store store, String voter, long questionId) {
        return store.first("votes", o -> voter.equals(Call.optString(o, "voter", "")) && Call.optLong(o, "questionId", 0) == questionId);
    }

    private static String subjectName(Store store, long subjectId) {
        return Call.optString(store.findBy("subjects", "id", subjectId), "name", "Subject " + subjectId);
    }
}
