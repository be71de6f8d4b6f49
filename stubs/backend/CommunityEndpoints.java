// Stand-in for the app's backend: the community questions endpoints (questions, answers, ratings, reports, coins).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import evnelor.config.ApiPaths;

/**
 * Questions are the rows of table "community" (id, uid, grade, subjectId, content, images, createTime, bountyCoins,
 * status 1 = solved), answers the rows of "answers" (id, questionId, uid, content, url, createTime, best, scores).
 * Coin rules: asking takes the bounty of the chosen coin type from the asker (refused with code 1005 when the asker
 * has fewer coins); marking a best answer hands the bounty to the answerer, plus 2 coins for a first best answer.
 * A user may ask for free (coin type 6) five times a day (the app's "five_free_times"), refused with 1005 after that.
 */
final class CommunityEndpoints {
    static final int PAGE = 10;
    /** Bounty per coin type, the options the ask page offers. */
    static final int[][] BOUNTIES = {{1, 0}, {2, 5}, {3, 10}, {4, 20}, {6, 0}};
    static final int BEST_ANSWER_PRIZE = 2;
    static final int FREE_ASKS_A_DAY = 5;
    static final int FREE_COIN_TYPE = 6;

    private CommunityEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.QUES_LIST, CommunityEndpoints::quesList);
        server.route(ApiPaths.GET_QUES_INFO, CommunityEndpoints::quesInfo);
        server.route(ApiPaths.ANSWER_INFOS, CommunityEndpoints::answerInfos);
        server.route(ApiPaths.GET_ANSWER_QUES, CommunityEndpoints::answerQues);
        server.route(ApiPaths.MARK_BEST_ANSWER, CommunityEndpoints::markBest);
        server.route(ApiPaths.SATISFY_ANSWER, CommunityEndpoints::satisfy);
        server.route(ApiPaths.TIP_OFF, CommunityEndpoints::tipOff);
        server.route(ApiPaths.DELETE_ANSWER, CommunityEndpoints::deleteAnswer);
        server.route(ApiPaths.GET_DELETE_QUESTION, CommunityEndpoints::deleteQuestion);
        server.route(ApiPaths.BOUNTY_COINS, CommunityEndpoints::bountyCoins);
        server.route(ApiPaths.REQUEST_QUES, CommunityEndpoints::requestQues);
        server.route(ApiPaths.GET_MY_ASKED_QUES, CommunityEndpoints::myAskedQues);
        server.route(ApiPaths.MY_ANSWERS, CommunityEndpoints::myAnswers);
        server.route(ApiPaths.MY_ANSWER_STATIS, CommunityEndpoints::myAnswerStatis);
        server.route(ApiPaths.RECOMMEND_QUES, CommunityEndpoints::recommendQues);
        server.route(ApiPaths.GET_ASK_TYPE, CommunityEndpoints::askType);
        server.route(ApiPaths.ANSWER_AND_QUES_DETAILS, CommunityEndpoints::answerAndQuesDetails);
        server.route(ApiPaths.COMMENT_INFOS, CommunityEndpoints::commentInfos);
        server.route(ApiPaths.CHECK_SYSTEM_DELETE_STATUS, CommunityEndpoints::accountStatus);
        server.route(ApiPaths.GET_INVITE_LIST, CommunityEndpoints::inviteList);
        server.route(ApiPaths.GET_INVITE_ANSWER, CommunityEndpoints::inviteAnswer);
        AccountEndpoints.servePages(server, ApiPaths.LEADER_BOARD, ApiPaths.GET_COIN_DESCRIPTION);
    }

    /** Questions filtered by grades, subjects, status (1 = solved only) and noAnswer, newest first, paged by cursor. */
    static Reply quesList(Call call, Store store) {
        Set<Long> grades = longs(call, "grades");
        Set<Long> subjects = longs(call, "subjects");
        int status = call.optInt("status", -1);
        boolean noAnswer = call.has("noAnswer") && call.body.get("noAnswer").getAsBoolean();
        List<JsonObject> rows = newest(store.select("community", q ->
                (grades.isEmpty() || grades.contains(Call.optLong(q, "grade", 0)))
                        && (subjects.isEmpty() || subjects.contains(Call.optLong(q, "subjectId", 0)))
                        && (status != 1 || Call.optLong(q, "status", 0) == 1)
                        && (!noAnswer || answersOf(store, q).isEmpty())));
        return Reply.ok(page(call, store, rows, "quesList"));
    }

    /** One question; code 1012 with a reason when it is gone. */
    static Reply quesInfo(Call call, Store store) {
        JsonObject q = store.findBy("community", "id", call.optLong("quesId", 0));
        if (q == null) {
            return Reply.fail(1012, "This question has been deleted");
        }
        return Reply.ok(question(store, q, call.uid()));
    }

    /** The answers of a question, best first then oldest first, those created after orderTime (0 = from the start). */
    static Reply answerInfos(Call call, Store store) {
        JsonObject q = store.findBy("community", "id", call.optLong("quesId", 0));
        if (q == null) {
            return Reply.fail(1012, "This question has been deleted");
        }
        long orderTime = call.optLong("orderTime", 0);
        int size = call.optInt("pageSize", PAGE);
        List<JsonObject> all = answersOf(store, q);
        all.sort(Comparator.comparing((JsonObject a) -> !isBest(a)).thenComparingLong(a -> Call.optLong(a, "createTime", 0)));
        JsonArray out = new JsonArray();
        int left = 0;
        for (JsonObject a : all) {
            if (orderTime > 0 && (isBest(a) || Call.optLong(a, "createTime", 0) <= orderTime)) {
                continue;
            }
            if (out.size() < size) {
                out.add(answer(store, a, call.uid()));
            } else {
                left++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("answerNum", all.size());
        result.addProperty("hasNext", left > 0);
        result.add("answerInfos", out);
        return Reply.ok(result);
    }

    /** Stores an answer (text and/or photo url) to a question; an empty one is refused. */
    static Reply answerQues(Call call, Store store) {
        long uid = call.uid();
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        String desc = call.optString("answerDesc", "").trim();
        String url = call.optString("answerUrl", "");
        if (desc.isEmpty() && url.isEmpty()) {
            return Reply.fail(1, "The answer is empty");
        }
        JsonObject q = store.findBy("community", "id", call.optLong("belongQuesId", 0));
        if (q == null) {
            return Reply.fail(1012, "This question has been deleted");
        }
        long belongAnswerId = call.optLong("belongAnswerId", 0);
        if (belongAnswerId > 0 && store.findBy("answers", "id", belongAnswerId) == null) {
            return Reply.fail(1101, "This answer has been deleted");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId());
        a.addProperty("questionId", q.get("id").getAsLong());
        a.addProperty("uid", uid);
        a.addProperty("content", desc);
        a.addProperty("url", url);
        a.addProperty("width", call.optInt("answerImageWidth", 0));
        a.addProperty("height", call.optInt("answerImageHeight", 0));
        a.addProperty("createTime", System.currentTimeMillis());
        a.addProperty("best", false);
        if (belongAnswerId > 0) {
            a.addProperty("answerId", belongAnswerId);
            a.addProperty("toUid", call.optLong("toUserId", 0));
            store.insert("replies", a);
            JsonObject result = new JsonObject();
            result.addProperty("answerId", a.get("id").getAsLong());
            return Reply.ok(result);
        }
        store.insert("answers", a);
        JsonObject result = new JsonObject();
        result.addProperty("answerId", a.get("id").getAsLong());
        return Reply.ok(result);
    }

    /** The asker marks one answer best: the question is solved, its bounty (and the prize) goes to the answerer. */
    static Reply markBest(Call call, Store store) {
        JsonObject a = store.findBy("answers", "id", call.optLong("answerId", 0));
        if (a == null) {
            return Reply.fail(1, "This answer has been deleted");
        }
        synchronized (store) {
            JsonObject q = store.findBy("community", "id", Call.optLong(a, "questionId", 0));
            if (q == null || Call.optLong(q, "uid", 0) != call.uid()) {
                return Reply.fail(3, "Only the asker can mark the best answer");
            }
            if (!answersOf(store, q).stream().noneMatch(CommunityEndpoints::isBest)) {
                return Reply.fail(4, "A best answer is marked already");
            }
            a.addProperty("best", true);
            q.addProperty("status", 1);
            long answerer = Call.optLong(a, "uid", 0);
            boolean first = store.select("answers", o -> isBest(o) && Call.optLong(o, "uid", 0) == answerer).size() == 1;
            int coins = (int) Call.optLong(q, "bountyCoins", 0) + (first ? BEST_ANSWER_PRIZE : 0);
            addCoins(store, answerer, coins, "best answer", q.get("id").getAsLong());
            JsonObject toast = new JsonObject();
            toast.addProperty("toast", "+" + coins + " coins to the answerer");
            toast.addProperty("explain", "The bounty of the question goes to the best answer");
            JsonObject result = new JsonObject();
            result.addProperty("isFirstMark", first);
            result.add("prizeToast", toast);
            return Reply.ok(result);
        }
    }

    /** Stores the caller's score (1..5, or 5 for a plain "satisfy") of an answer; answers the average. */
    static Reply satisfy(Call call, Store store) {
        JsonObject a = store.findBy("answers", "id", call.optLong("answerId", 0));
        if (a == null) {
            return Reply.fail(1, "This answer has been deleted");
        }
        int score = call.optInt("score", call.has("satisfy") ? 5 : 0);
        if (score < 1 || score > 5) {
            return Reply.fail(2, "score out of range");
        }
        synchronized (store) {
            JsonObject scores = a.has("scores") ? a.getAsJsonObject("scores") : new JsonObject();
            scores.addProperty(String.valueOf(call.uid()), score);
            a.add("scores", scores);
            a.addProperty("satisfied", true);
        }
        JsonObject result = new JsonObject();
        result.addProperty("answerId", a.get("id").getAsLong());
        result.addProperty("score", score);
        result.addProperty("avgScore", avg(a));
        return Reply.ok(result);
    }

    /** Stores a report of a question or an answer; one report per user and object. */
    static Reply tipOff(Call call, Store store) {
        long objectId = call.optLong("objectId", 0);
        int type = call.optInt("type", 0);
        if (objectId <= 0) {
            return Reply.fail(1, "objectId missing");
        }
        synchronized (store) {
            if (store.first("reports", r -> Call.optLong(r, "objectId", 0) == objectId && Call.optLong(r, "type", -1) == type
                    && Call.optLong(r, "uid", 0) == call.uid()) != null) {
                return Reply.fail(2, "You have reported it already");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", store.newId());
            r.addProperty("uid", call.uid());
            r.addProperty("type", type);
            r.addProperty("objectId", objectId);
            r.addProperty("reason", call.optString("reason", ""));
            r.addProperty("extra", call.optString("extra", ""));
            store.insert("reports", r);
        }
        return Reply.ok();
    }

    /** The author deletes an answer that is not the best one (with its replies), or a reply. */
    static Reply deleteAnswer(Call call, Store store) {
        long id = call.optLong("answerId", 0);
        JsonObject reply = store.findBy("replies", "id", id);
        if (reply != null && Call.optLong(reply, "uid", 0) == call.uid()) {
            store.remove("replies", o -> Call.optLong(o, "id", 0) == id);
            return Reply.ok();
        }
        JsonObject a = store.findBy("answers", "id", id);
        if (a == null || Call.optLong(a, "uid", 0) != call.uid()) {
            return Reply.fail(1, "You can only delete your own answer");
        }
        if (isBest(a)) {
            return Reply.fail(2, "A best answer can't be deleted");
        }
        store.remove("answers", o -> Call.optLong(o, "id", 0) == id);
        store.remove("replies", o -> Call.optLong(o, "answerId", 0) == id);
        return Reply.ok();
    }

    /** The asker deletes a question with no best answer; the unspent bounty goes back. */
    static Reply deleteQuestion(Call call, Store store) {
        long id = call.optLong("questionId", 0);
        JsonObject q = store.findBy("community", "id", id);
        if (q == null || Call.optLong(q, "uid", 0) != call.uid()) {
            return Reply.fail(1, "You can only delete your own question");
        }
        if (Call.optLong(q, "status", 0) == 1) {
            return Reply.fail(2, "A solved question can't be deleted");
        }
        store.remove("community", o -> Call.optLong(o, "id", 0) == id);
        store.remove("answers", o -> Call.optLong(o, "questionId", 0) == id);
        store.remove("replies", o -> Call.optLong(o, "questionId", 0) == id);
        addCoins(store, call.uid(), (int) Call.optLong(q, "bountyCoins", 0), "question deleted", id);
        return Reply.ok();
    }

    /** An answer with its question; 1101 when the answer is gone. */
    static Reply answerAndQuesDetails(Call call, Store store) {
        JsonObject a = store.findBy("answers", "id", call.optLong("answerId", 0));
        JsonObject q = a == null ? null : store.findBy("community", "id", Call.optLong(a, "questionId", 0));
        if (q == null) {
            return Reply.fail(1101, "This answer has been deleted");
        }
        JsonObject result = new JsonObject();
        result.add("answer", answer(store, a, call.uid()));
        result.add("question", question(store, q, call.uid()));
        return Reply.ok(result);
    }

    /** The replies to an answer, newest first, those older than orderTime (0 = from the newest). */
    static Reply commentInfos(Call call, Store store) {
        long answerId = call.optLong("answerId", 0);
        JsonObject a = store.findBy("answers", "id", answerId);
        if (a == null) {
            return Reply.fail(1101, "This answer has been deleted");
        }
        JsonObject q = store.findBy("community", "id", Call.optLong(a, "questionId", 0));
        long orderTime = call.optLong("orderTime", 0);
        List<JsonObject> rows = newest(store.select("replies", r -> Call.optLong(r, "answerId", 0) == answerId
                && (orderTime == 0 || Call.optLong(r, "createTime", 0) < orderTime)));
        int size = call.optInt("pageSize", PAGE);
        JsonArray list = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(size, rows.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("answerId", r.get("id").getAsLong());
            o.add("answerUser", user(store, Call.optLong(r, "uid", 0)));
            o.addProperty("type", 1);
            o.addProperty("belongQuesId", Call.optLong(r, "questionId", 0));
            o.addProperty("belongAnswerId", answerId);
            o.add("answerToUser", user(store, Call.optLong(r, "toUid", 0)));
            o.addProperty("answerToRequestor", q != null && Call.optLong(r, "toUid", 0) == Call.optLong(q, "uid", 0));
            o.addProperty("answerDesc", Call.optString(r, "content", ""));
            o.addProperty("answerUrl", Call.optString(r, "url", ""));
            o.addProperty("answerImgWidth", Call.optLong(r, "width", 0));
            o.addProperty("answerImgHeight", Call.optLong(r, "height", 0));
            o.addProperty("createTime", Call.optLong(r, "createTime", 0));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", rows.size() > size);
        result.add("commentInfos", list);
        return Reply.ok(result);
    }

    /** Whether the caller may post: banOverTime (ms) of a ban still running (from the user's row), else 0. */
    static Reply accountStatus(Call call, Store store) {
        JsonObject user = store.findBy("users", "uid", call.uid());
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        long ban = Call.optLong(user, "banOverTime", 0);
        JsonObject result = new JsonObject();
        result.addProperty("warning", ban > 0);
        result.addProperty("banOverTime", ban > System.currentTimeMillis() ? ban : 0);
        return Reply.ok(result);
    }

    /** Users the asker may invite to answer: all but the asker, most best answers first, then most answers. */
    static Reply inviteList(Call call, Store store) {
        JsonObject q = store.findBy("community", "id", call.optLong("quesId", 0));
        if (q == null) {
            return Reply.fail(1012, "This question has been deleted");
        }
        long asker = Call.optLong(q, "uid", 0);
        List<JsonObject> users = store.select("users", u -> Call.optLong(u, "uid", 0) != asker);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            long uid = Call.optLong(u, "uid", 0);
            int answers = store.select("answers", a -> Call.optLong(a, "uid", 0) == uid).size();
            int best = store.select("answers", a -> Call.optLong(a, "uid", 0) == uid && isBest(a)).size();
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("nickName", Call.optString(u, "nickName", ""));
            o.addProperty("avatar", Call.optString(u, "avatarUrl", ""));
            o.addProperty("answerCount", answers);
            o.addProperty("bestAnswerCount", best);
            o.addProperty("reason", best + " best answers of " + answers);
            o.addProperty("following", store.first("follows", f -> Call.optLong(f, "uid", 0) == asker && Call.optLong(f, "followUid", 0) == uid) != null);
            o.addProperty("invited", store.first("invitations", i -> Call.optLong(i, "quesId", 0) == q.get("id").getAsLong() && Call.optLong(i, "inviteUid", 0) == uid) != null);
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("bestAnswerCount").getAsInt())
                .thenComparingInt(o -> -o.get("answerCount").getAsInt()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return Reply.ok(list);
    }

    /** The asker invites a user to answer the question; kept in table "invitations", once per user and question. */
    static Reply inviteAnswer(Call call, Store store) {
        JsonObject q = store.findBy("community", "id", call.optLong("quesId", 0));
        long invited = call.optLong("inviteUid", 0);
        if (q == null || Call.optLong(q, "uid", 0) != call.uid()) {
            return Reply.fail(1, "Only the asker can invite");
        }
        synchronized (store) {
            if (store.first("invitations", i -> Call.optLong(i, "quesId", 0) == q.get("id").getAsLong() && Call.optLong(i, "inviteUid", 0) == invited) != null) {
                return Reply.fail(2, "Invited already");
            }
            JsonObject i = new JsonObject();
            i.addProperty("quesId", q.get("id").getAsLong());
            i.addProperty("inviteUid", invited);
            i.addProperty("reason", call.optString("reason", ""));
            store.insert("invitations", i);
        }
        return Reply.ok();
    }

    /** Who can be asked: type 1 (users and teachers) when a teacher (user type 1) is among the users, else 0. */
    static Reply askType(Call call, Store store) {
        JsonObject result = new JsonObject();
        result.addProperty("type", store.first("users", u -> Call.optLong(u, "type", 0) == 1) == null ? 0 : 1);
        return Reply.ok(result);
    }

    /** The bounty options and the caller's coins. */
    static Reply bountyCoins(Call call, Store store) {
        JsonObject user = store.findBy("users", "uid", call.uid());
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        JsonArray list = new JsonArray();
        for (int[] b : BOUNTIES) {
            JsonObject item = new JsonObject();
            item.addProperty("type", b[0]);
            item.addProperty("coin", b[1]);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("totalCoins", Call.optLong(user, "coins", 0));
        result.addProperty("freeTimes", freeAsksLeft(store, call.uid()));
        return Reply.ok(result);
    }

    /** The free asks the user has left today (UTC): five less those asked since midnight. */
    static int freeAsksLeft(Store store, long uid) {
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        int used = store.select("community", q -> Call.optLong(q, "uid", 0) == uid
                && Call.optLong(q, "coinType", 0) == FREE_COIN_TYPE && Call.optLong(q, "createTime", 0) >= dayStart).size();
        return Math.max(0, FREE_ASKS_A_DAY - used);
    }

    /** Stores a question; its bounty is taken from the asker's coins, too few coins are refused with 1005. */
    static Reply requestQues(Call call, Store store) {
        long uid = call.uid();
        JsonObject user = store.findBy("users", "uid", uid);
        if (user == null) {
            return Reply.fail(2, "not signed in");
        }
        String desc = call.optString("quesDesc", "").trim();
        String url = call.optString("quesUrl", "");
        if (desc.isEmpty() && url.isEmpty()) {
            return Reply.fail(1, "The question is empty");
        }
        int bounty = 0;
        int coinType = call.optInt("coinType", 1);
        for (int[] b : BOUNTIES) {
            if (b[0] == coinType) {
                bounty = b[1];
            }
        }
        synchronized (store) {
            if (Call.optLong(user, "coins", 0) < bounty) {
                return Reply.fail(1005, "Not enough coins: " + bounty + " needed, " + Call.optLong(user, "coins", 0) + " left");
            }
            if (coinType == FREE_COIN_TYPE && freeAsksLeft(store, uid) == 0) {
                return Reply.fail(1005, "No free questions left today");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", store.newId());
            q.addProperty("uid", uid);
            q.addProperty("grade", call.optInt("grade", 0) > 0 ? call.optInt("grade", 0) : Call.optLong(user, "grade", 0));
            q.addProperty("subjectId", call.optInt("subject", 0));
            q.addProperty("content", desc);
            JsonArray images = new JsonArray();
            if (!url.isEmpty()) {
                images.add(url);
            }
            q.add("images", images);
            q.addProperty("width", call.optInt("quesImageWidth", 0));
            q.addProperty("height", call.optInt("quesImageHeight", 0));
            q.addProperty("createTime", System.currentTimeMillis());
            q.addProperty("bountyCoins", bounty);
            q.addProperty("coinType", coinType);
            q.addProperty("askType", call.optInt("type", 0));
            q.addProperty("status", 0);
            store.insert("community", q);
            addCoins(store, uid, -bounty, "question asked", q.get("id").getAsLong());
            JsonObject result = new JsonObject();
            result.addProperty("quesId", String.valueOf(q.get("id").getAsLong()));
            return Reply.ok(result);
        }
    }

    /** The questions the caller (or the user named by queryUid) asked, newest first. */
    static Reply myAskedQues(Call call, Store store) {
        long uid = call.optLong("queryUid", call.uid());
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        List<JsonObject> rows = newest(store.select("community", q -> Call.optLong(q, "uid", 0) == uid));
        JsonObject result = page(call, store, rows, "quesList");
        result.addProperty("total", rows.size());
        result.add("queryUserInfo", user(store, uid));
        return Reply.ok(result);
    }

    /** The caller's answers (or only the best ones), newest first. */
    static Reply myAnswers(Call call, Store store) {
        long uid = call.optLong("queryUid", call.uid());
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        boolean best = call.has("onlyBestAnswer") && call.body.get("onlyBestAnswer").getAsBoolean();
        List<JsonObject> rows = newest(store.select("answers", a -> Call.optLong(a, "uid", 0) == uid && (!best || isBest(a))));
        int from = offset(call);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE); i++) {
            list.add(answer(store, rows.get(i), call.uid()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", from + PAGE < rows.size() ? 1 : 0);
        result.addProperty("cursor", String.valueOf(from + list.size()));
        result.add("answerList", list);
        result.add("queryUserInfo", user(store, uid));
        return Reply.ok(result);
    }

    static Reply myAnswerStatis(Call call, Store store) {
        long uid = call.uid();
        if (uid <= 0) {
            return Reply.fail(2, "not signed in");
        }
        JsonObject result = new JsonObject();
        result.addProperty("answersNum", store.select("answers", a -> Call.optLong(a, "uid", 0) == uid).size());
        result.addProperty("bestAnswersNum", store.select("answers", a -> Call.optLong(a, "uid", 0) == uid && isBest(a)).size());
        return Reply.ok(result);
    }

    /** Other questions of the same grade and subject, then of the same grade, newest first. */
    static Reply recommendQues(Call call, Store store) {
        JsonObject q = store.findBy("community", "id", call.optLong("quesId", 0));
        if (q == null) {
            return Reply.fail(1012, "This question has been deleted");
        }
        long grade = Call.optLong(q, "grade", 0);
        long subject = Call.optLong(q, "subjectId", 0);
        List<JsonObject> rows = newest(store.select("community", o -> o != q && Call.optLong(o, "grade", 0) == grade));
        rows.sort(Comparator.comparing((JsonObject o) -> Call.optLong(o, "subjectId", 0) != subject));
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) {
            list.add(question(store, o, call.uid()));
        }
        JsonObject result = new JsonObject();
        result.add("quesList", list);
        return Reply.ok(result);
    }

    static JsonObject page(Call call, Store store, List<JsonObject> rows, String field) {
        int from = offset(call);
        int limit = call.optInt("limit", PAGE);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + limit); i++) {
            list.add(question(store, rows.get(i), call.uid()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", from + limit < rows.size() ? 1 : 0);
        result.addProperty("cursor", String.valueOf(from + list.size()));
        result.add(field, list);
        return result;
    }

    static int offset(Call call) {
        try {
            return Math.max(0, Integer.parseInt(call.optString("cursor", "0")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A question row in the form the app reads (DoubtItemInfo). */
    static JsonObject question(Store store, JsonObject q, long caller) {
        List<JsonObject> answers = answersOf(store, q);
        JsonObject o = new JsonObject();
        o.addProperty("quesId", q.get("id").getAsLong());
        o.addProperty("quesDesc", Call.optString(q, "content", ""));
        JsonArray images = q.has("images") ? q.getAsJsonArray("images") : new JsonArray();
        o.addProperty("quesUrl", images.size() > 0 ? images.get(0).getAsString() : "");
        o.addProperty("quesImgWidth", Call.optLong(q, "width", 0));
        o.addProperty("quesImgHeight", Call.optLong(q, "height", 0));
        o.addProperty("subject", Call.optLong(q, "subjectId", 0));
        o.addProperty("grade", Call.optLong(q, "grade", 0));
        o.addProperty("status", Call.optLong(q, "status", 0));
        o.add("quesUser", user(store, Call.optLong(q, "uid", 0)));
        o.addProperty("awardCoin", Call.optLong(q, "bountyCoins", 0));
        o.addProperty("createTime", Call.optLong(q, "createTime", 0));
        o.addProperty("hasAnswered", answers.stream().anyMatch(a -> Call.optLong(a, "uid", 0) == caller));
        o.addProperty("commentNum", answers.size());
        o.addProperty("viewCount", Call.optLong(q, "praiseCount", 0));
        o.addProperty("answerAndCommentCount", answers.size());
        for (JsonObject a : answers) {
            if (isBest(a)) {
                JsonObject best = new JsonObject();
                best.add("user", user(store, Call.optLong(a, "uid", 0)));
                best.addProperty("hasPic", !Call.optString(a, "url", "").isEmpty());
                best.addProperty("answerBrief", Call.optString(a, "content", ""));
                o.add("bestAnswer", best);
            }
        }
        o.addProperty("askType", Call.optLong(q, "askType", 0));
        o.add("inviteList", new JsonArray());
        o.addProperty("answerStatus", Call.optLong(q, "status", 0) == 1);
        return o;
    }

    /** An answer row in the form the app reads (AnswerBean). */
    static JsonObject answer(Store store, JsonObject a, long caller) {
        JsonObject o = new JsonObject();
        o.addProperty("answerId", a.get("id").getAsLong());
        o.addProperty("answerDesc", Call.optString(a, "content", ""));
        o.addProperty("answerUrl", Call.optString(a, "url", ""));
        o.addProperty("answerImgWidth", Call.optLong(a, "width", 0));
        o.addProperty("answerImgHeight", Call.optLong(a, "height", 0));
        o.addProperty("belongQuesId", Call.optLong(a, "questionId", 0));
        o.addProperty("avgScore", avg(a));
        o.addProperty("bestAnswer", isBest(a));
        o.addProperty("coinHasShow", true);
        o.addProperty("createTime", Call.optLong(a, "createTime", 0));
        o.addProperty("type", 0);
        o.addProperty("answerType", Call.optString(a, "url", "").isEmpty() ? 0 : 1);
        o.add("answerUser", user(store, Call.optLong(a, "uid", 0)));
        JsonObject scores = a.has("scores") ? a.getAsJsonObject("scores") : new JsonObject();
        o.addProperty("thisUserScore", scores.has(String.valueOf(caller)) ? scores.get(String.valueOf(caller)).getAsInt() : 0);
        o.addProperty("satisfyAnswer", a.has("satisfied") && a.get("satisfied").getAsBoolean());
        o.addProperty("thanksCount", Call.optLong(a, "praiseCount", 0));
        return o;
    }

    static JsonObject user(Store store, long uid) {
        JsonObject u = store.findBy("users", "uid", uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", uid);
        o.addProperty("avatarUrl", u == null ? "" : Call.optString(u, "avatarUrl", ""));
        o.addProperty("nickName", u == null ? "" : Call.optString(u, "nickName", ""));
        o.addProperty("type", u == null ? 0 : Call.optLong(u, "type", 0));
        return o;
    }

    static List<JsonObject> answersOf(Store store, JsonObject q) {
        long id = q.get("id").getAsLong();
        return store.select("answers", a -> Call.optLong(a, "questionId", 0) == id);
    }

    static boolean isBest(JsonObject a) {
        return a.has("best") && a.get("best").getAsBoolean();
    }

    static float avg(JsonObject a) {
        if (!a.has("scores") || a.getAsJsonObject("scores").size() == 0) {
            return 0f;
        }
        float sum = 0;
        for (String k : a.getAsJsonObject("scores").keySet()) {
            sum += a.getAsJsonObject("scores").get(k).getAsInt();
        }
        return sum / a.getAsJsonObject("scores").size();
    }

    /** Moves coins to (or, negative, from) a user and records the move in table "coin_records". */
    static void addCoins(Store store, long uid, int coins, String reason, long sourceId) {
        JsonObject user = store.findBy("users", "uid", uid);
        if (user == null || coins == 0) {
            return;
        }
        user.addProperty("coins", Call.optLong(user, "coins", 0) + coins);
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId());
        r.addProperty("uid", uid);
        r.addProperty("coins", coins);
        r.addProperty("reason", reason);
        r.addProperty("sourceId", sourceId);
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("shown", false);
        store.insert("coin_records", r);
    }

    /** The numbers of an array field; -1 (any) or a missing field gives the empty set. */
    static Set<Long> longs(Call call, String field) {
        Set<Long> out = new HashSet<>();
        if (call.has(field) && call.body.get(field).isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray(field)) {
                long v = Long.parseLong(e.getAsString());
                if (v != -1) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject o) -> Call.optLong(o, "createTime", 0)).reversed());
        return out;
    }
}
