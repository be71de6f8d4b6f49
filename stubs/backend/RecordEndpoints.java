// Stand-in for the app's backend: the practice record and rank of the Me tab's practice page, and the mock exam's winners page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import evnelor.config.ApiPaths;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything here is computed from PracticeEndpoints' store: the caller's practice books ("practices" with a type),
 * the totals of the caller's stored answers, and users ranked by their right answers.
 */
final class RecordEndpoints {
    private RecordEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_PRACTICE_RECORD, RecordEndpoints::practiceRecord);
        server.route(ApiPaths.USER_PRACTICE_INFO, RecordEndpoints::userPracticeInfo);
        server.route(ApiPaths.RANK_INFO, RecordEndpoints::rankInfo);
        server.route(ApiPaths.GET_WINNER_LIST, RecordEndpoints::mockWinners);
    }

    /** The caller's practice books, newest first, in pages of pageSize from pageIndex 0. */
    static Reply practiceRecord(Call call, Store store) {
        List<JsonObject> books = store.select("practices", p -> Call.optLong(p, "uid", -1) == call.uid() && p.has("type"));
        books.sort((a, b) -> Long.compare(Call.optLong(b, "createTime", 0), Call.optLong(a, "createTime", 0)));
        int size = call.optInt("pageSize", 10);
        int from = Math.min(books.size(), call.optInt("pageIndex", 0) * size);
        int to = Math.min(books.size(), from + size);
        JsonArray data = new JsonArray();
        for (JsonObject p : books.subList(from, to)) {
            JsonObject latest = PracticeEndpoints.latestAnswers(store, Call.optString(p, "practiceId", ""));
            int rights = 0;
            for (String k : latest.keySet()) {
                rights += latest.getAsJsonObject(k).get("right").getAsBoolean() ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("practiceId", Call.optString(p, "practiceId", ""));
            o.addProperty("startTime", Call.optLong(p, "createTime", 0));
            o.addProperty("totalTime", Call.optLong(p, "useTime", 0));
            o.addProperty("rights", rights);
            o.addProperty("total", PracticeEndpoints.bookQuestionIds(p).size());
            o.addProperty("type", String.valueOf(Call.optLong(p, "type", 4)));
            o.addProperty("incorrectNum", latest.size() - rights);
            o.addProperty("isEnd", Call.optLong(p, "isEnd", 0) == 1);
            data.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", to < books.size() ? 1 : 0);
        result.add("data", data);
        return Reply.ok(result);
    }

    /** Totals of the caller's stored answers: count, right ones, their share, and the time of the practices. */
    static Reply userPracticeInfo(Call call, Store store) {
        long uid = call.uid();
        List<JsonObject> answers = store.select("practice_answers", a -> Call.optLong(a, "uid", -1) == uid);
        long seconds = 0;
        for (JsonObject p : store.select("practices", p -> Call.optLong(p, "uid", -1) == uid)) {
            seconds += p.has("useTime") ? Call.optLong(p, "useTime", 0)
                    : PracticeEndpoints.totalTime(PracticeEndpoints.answersOf(store, Call.optString(p, "practiceId", "")));
        }
        int rights = PracticeEndpoints.rightCount(answers);
        JsonObject result = new JsonObject();
        result.addProperty("uid", String.valueOf(uid));
        result.addProperty("totalTime", seconds);
        result.addProperty("total", answers.size());
        result.addProperty("rights", rights);
        result.addProperty("rightsRate", answers.isEmpty() ? 0.0 : (double) rights / answers.size());
        return Reply.ok(result);
    }

    /** Users who answered, most right answers first; pageSize of them from page pageIndex (1 first), and the caller's own rank (-1 with none). */
    static Reply rankInfo(Call call, Store store) {
        Map<Long, Integer> rights = new LinkedHashMap<>();
        for (JsonObject a : store.select("practice_answers", a -> true)) {
            rights.merge(Call.optLong(a, "uid", 0), a.get("right").getAsBoolean() ? 1 : 0, Integer::sum);
        }
        List<Map.Entry<Long, Integer>> order = new ArrayList<>(rights.entrySet());
        order.sort((a, b) -> b.getValue() - a.getValue());
        int size = call.optInt("pageSize", 0);
        int from = Math.max(0, call.optInt("pageIndex", 1) - 1) * size;
        JsonArray list = new JsonArray();
        JsonObject mine = rankRow(store, call.uid(), -1, 0);
        for (int i = 0; i < order.size(); i++) {
            JsonObject row = rankRow(store, order.get(i).getKey(), i + 1, order.get(i).getValue());
            if (i >= from && i < from + size) {
                list.add(row);
            }
            if (order.get(i).getKey() == call.uid()) {
                mine = row;
            }
        }
        JsonObject result = new JsonObject();
        result.add("userRank", mine);
        result.add("rankList", list);
        return Reply.ok(result);
    }

    private static JsonObject rankRow(Store store, long uid, int rank, int rightCount) {
        JsonObject user = store.findBy("users", "uid", uid);
        JsonObject o = new JsonObject();
        o.addProperty("icon", Call.optString(user, "avatarUrl", ""));
        o.addProperty("nickname", Call.optString(user, "nickName", "User " + uid));
        o.addProperty("rank", rank);
        o.addProperty("rightCount", rightCount);
        return o;
    }

    /** The winners page of the latest mock exam (a web page, GET): its submitted attempts by score, once the results are out. */
    static Reply mockWinners(Call call, Store store) {
        JsonObject mock = MockEndpoints.current(store);
        StringBuilder rows = new StringBuilder();
        if (mock == null || MockEndpoints.timeStatus(mock, System.currentTimeMillis()) < 5) {
            rows.append("<p>The results have not been announced</p>");
        } else {
            List<JsonObject> attempts = store.select("practices", p -> "mock".equals(Call.optString(p, "kind", ""))
                    && Call.optLong(p, "mockId", 0) == Call.optLong(mock, "id", 0) && Call.optLong(p, "isEnd", 0) == 1);
            attempts.sort((a, b) -> MockEndpoints.score(b, store) - MockEndpoints.score(a, store));
            for (JsonObject attempt : attempts) {
                JsonObject user = store.findBy("users", "uid", Call.optLong(attempt, "uid", 0));
                rows.append("<li>").append(Call.optString(user, "nickName", "?")).append(" ").append(MockEndpoints.score(attempt, store)).append("</li>");
            }
        }
        return Reply.ok(new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Winners</title></head><body><h3>"
                + Call.optString(mock, "title", "Mock test") + "</h3><ol>" + rows + "</ol></body></html>"));
    }
}
