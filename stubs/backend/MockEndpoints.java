// Stand-in for the app's backend: the scheduled mock exam (status, booking, questions, submitting, report).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import evnelor.config.ApiPaths;

/**
 * The mock exam of mocks.json ({id, grade, startTime, endTime, awardTime (ms), duration (s), questionIds}) with
 * the latest start is the current one. Bookings are kept in "mock_bookings" ({mockId, uid, grade}); an attempt is a
 * practice of kind "mock" (PracticeEndpoints' store) whose answers are marked against the key as they come; a real
 * submit closes it. Each right answer scores 4, each wrong one -1.
 */
final class MockEndpoints {
    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    private MockEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_MOCK_HOME_ENTRY, MockEndpoints::status);
        server.route(ApiPaths.GET_ORDER_MOCK_TEST, MockEndpoints::book);
        server.route(ApiPaths.GET_QUES_FOR_MOCK, MockEndpoints::questions);
        server.route(ApiPaths.GET_SUBMIT_QUESTION, MockEndpoints::submit);
        server.route(ApiPaths.GET_MOCK_TEST_REPORT, MockEndpoints::report);
    }

    static JsonObject current(Store store) {
        JsonObject latest = null;
        for (JsonObject m : store.select("mocks", m -> true)) {
            if (latest == null || Call.optLong(m, "startTime", 0) > Call.optLong(latest, "startTime", 0)) {
                latest = m;
            }
        }
        return latest;
    }

    /** 1 before the last 10 minutes, 2 in them, 3 started, 4 ended, 5 results announced. */
    static int timeStatus(JsonObject mock, long now) {
        long start = Call.optLong(mock, "startTime", 0);
        if (now < start - TEN_MINUTES) {
            return 1;
        }
        if (now < start) {
            return 2;
        }
        if (now < Call.optLong(mock, "endTime", 0)) {
            return 3;
        }
        return now < Call.optLong(mock, "awardTime", 0) ? 4 : 5;
    }

    static JsonObject attempt(Store store, long uid, JsonObject mock) {
        return PracticeEndpoints.latestPractice(store, uid, "mock", "mockId", Call.optLong(mock, "id", 0));
    }

    static int score(JsonObject attempt, Store store) {
        int score = 0;
        JsonObject latest = PracticeEndpoints.latestAnswers(store, Call.optString(attempt, "practiceId", ""));
        for (String k : latest.keySet()) {
            JsonObject a = latest.getAsJsonObject(k);
            score += a.get("right").getAsBoolean() ? 4 : Call.optString(a, "choice", "").isEmpty() ? 0 : -1;
        }
        return score;
    }

    /** The caller's standing: 4 submitted, 5 answering, 1 booked, 0 none. */
    static Reply status(Call call, Store store) {
        JsonObject mock = current(store);
        if (mock == null) {
            return Reply.fail(1, "no mock exam scheduled");
        }
        long now = System.currentTimeMillis();
        long uid = call.uid();
        JsonObject attempt = attempt(store, uid, mock);
        boolean booked = !store.select("mock_bookings", b -> Call.optLong(b, "uid", -1) == uid
                && Call.optLong(b, "mockId", 0) == Call.optLong(mock, "id", 0)).isEmpty();
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "startTime", "endTime", "awardTime"}) {
            o.add(f, mock.get(f));
        }
        o.addProperty("mockTime", Call.optLong(mock, "duration", 0) / 60);
        o.addProperty("questionCount", mock.getAsJsonArray("questionIds").size());
        o.addProperty("status", attempt == null ? booked ? 1 : 0 : Call.optLong(attempt, "isEnd", 0) == 1 ? 4 : 5);
        o.addProperty("timeStatus", timeStatus(mock, now));
        o.addProperty("curTime", now);
        o.addProperty("awardUrl", Call.optString(mock, "awardUrl", ""));
        return Reply.ok(o);
    }

    /** Books the caller (with the grade sent) for the current mock before it starts. */
    static Reply book(Call call, Store store) {
        synchronized (store) {
            JsonObject mock = current(store);
            if (mock == null || timeStatus(mock, System.currentTimeMillis()) > 2) {
                return Reply.fail(5001, "Booking for this test has closed");
            }
            long uid = call.uid();
            long mockId = Call.optLong(mock, "id", 0);
            if (!store.select("mock_bookings", b -> Call.optLong(b, "uid", -1) == uid && Call.optLong(b, "mockId", 0) == mockId).isEmpty()) {
                return Reply.fail(5003, "You have already booked this test");
            }
            JsonObject row = new JsonObject();
            row.addProperty("mockId", mockId);
            row.addProperty("uid", uid);
            row.addProperty("grade", call.optLong("grade", 0));
            store.insert("mock_bookings", row);
            return Reply.ok();
        }
    }

    /** The caller's attempt (started on first call once the test has begun): every question with the stored choice, the one to show, the time left. */
    static Reply questions(Call call, Store store) {
        JsonObject attempt;
        JsonObject mock;
        synchronized (store) {
            mock = current(store);
            if (mock == null || timeStatus(mock, System.currentTimeMillis()) < 3) {
                return Reply.fail(5004, "The test hasn't started yet");
            }
            attempt = attempt(store, call.uid(), mock);
            if (attempt == null) {
                JsonObject about = new JsonObject();
                about.addProperty("mockId", Call.optLong(mock, "id", 0));
                about.add("questionIds", mock.getAsJsonArray("questionIds").deepCopy());
                about.addProperty("progress", 1);
                about.addProperty("useTime", 0);
                about.addProperty("isEnd", 0);
                attempt = PracticeEndpoints.newPractice(store, call.uid(), "mock", about);
            }
        }
        JsonObject answers = PracticeEndpoints.latestAnswers(store, Call.optString(attempt, "practiceId", ""));
        List<Long> ids = PracticeEndpoints.bookQuestionIds(attempt);
        JsonArray brief = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject q = PracticeEndpoints.question(store, ids.get(i));
            JsonObject a = answers.getAsJsonObject(String.valueOf(ids.get(i)));
            JsonObject b = new JsonObject();
            b.addProperty("quesId", String.valueOf(ids.get(i)));
            b.addProperty("quesNo", i + 1);
            b.addProperty("subject", Call.optString(store.findBy("subjects", "id", Call.optLong(q, "subjectId", 0)), "name", ""));
            b.addProperty("userChoice", a == null ? "" : Call.optString(a, "choice", ""));
            brief.add(b);
        }
        int at = (int) Math.max(0, Math.min(ids.size() - 1, Call.optLong(attempt, "progress", 1) - 1));
        long now = System.currentTimeMillis();
        long duration = Call.optLong(mock, "duration", 0);
        long left = duration - Call.optLong(attempt, "useTime", 0);
        if (now < Call.optLong(mock, "endTime", 0)) {
            left = Math.min(left, (Call.optLong(mock, "endTime", 0) - now) / 1000);
        }
        JsonObject o = new JsonObject();
        o.add("curQues", PracticeEndpoints.qaItem(call, store, PracticeEndpoints.question(store, ids.get(at))));
        o.add("quesBriefInfoList", brief);
        o.addProperty("curTime", now);
        o.addProperty("leftTime", Math.max(0, left));
        o.addProperty("mockId", String.valueOf(Call.optLong(mock, "id", 0)));
        o.addProperty("duration", duration);
        o.add("startTime", mock.get("startTime"));
        o.add("endTime", mock.get("endTime"));
        return Reply.ok(o);
    }

    /**
     * Stores the answers, time and position; realSubmit closes the attempt: 5052 while results are not out (they come
     * at awardTime), 0 once they are. Leaving without submitting answers 5051, an attempt closed already 5053.
     */
    static Reply submit(Call call, Store store) {
        synchronized (store) {
            JsonObject mock = current(store);
            JsonObject attempt = mock == null ? null : attempt(store, call.uid(), mock);
            if (attempt == null || !String.valueOf(Call.optLong(mock, "id", 0)).equals(call.optString("mockTestId", ""))) {
                return Reply.fail(5054, "No test in progress");
            }
            if (Call.optLong(attempt, "isEnd", 0) == 1) {
                return Reply.fail(5053, "This test was already submitted");
            }
            String practiceId = Call.optString(attempt, "practiceId", "");
            List<Long> ids = PracticeEndpoints.bookQuestionIds(attempt);
            JsonArray answers = call.has("answers") ? call.body.getAsJsonArray("answers") : new JsonArray();
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                long quesId = Call.optLong(a, "questionId", 0);
                if (ids.contains(quesId)) {
                    store.remove("practice_answers", r -> practiceId.equals(Call.optString(r, "practiceId", "")) && Call.optLong(r, "questionId", 0) == quesId);
                    PracticeEndpoints.storeAnswer(store, practiceId, call.uid(), PracticeEndpoints.question(store, quesId),
                            Call.optString(a.getAsJsonObject("content"), "choice", ""), 0);
                }
            }
            attempt.addProperty("progress", call.optLong("curProgress", 1));
            attempt.addProperty("useTime", call.optLong("totalTime", 0));
            if (!"true".equals(call.optString("realSubmit", "false"))) {
                return Reply.fail(5051, "Your answers are saved");
            }
            attempt.addProperty("isEnd", 1);
            attempt.addProperty("updateTime", System.currentTimeMillis());
            return timeStatus(mock, System.currentTimeMillis()) < 5 ? Reply.fail(5052, "Submitted") : Reply.ok();
        }
    }

    /** The caller's closed attempt once results are out: score, rank among all attempts, each answer marked. */
    static Reply report(Call call, Store store) {
        JsonObject mock = current(store);
        JsonObject attempt = mock == null ? null : attempt(store, call.uid(), mock);
        if (attempt == null || Call.optLong(attempt, "isEnd", 0) != 1) {
            return Reply.fail(5055, "You have not submitted this test");
        }
        if (timeStatus(mock, System.currentTimeMillis()) < 5) {
            return Reply.fail(5056, "The results have not been announced");
        }
        int score = score(attempt, store);
        int rank = 1;
        for (JsonObject other : store.select("practices", p -> "mock".equals(Call.optString(p, "kind", ""))
                && Call.optLong(p, "mockId", 0) == Call.optLong(mock, "id", 0) && Call.optLong(p, "isEnd", 0) == 1)) {
            rank += score(other, store) > score ? 1 : 0;
        }
        JsonObject answers = PracticeEndpoints.latestAnswers(store, Call.optString(attempt, "practiceId", ""));
        JsonArray datas = new JsonArray();
        JsonArray brief = ((JsonObject) questions(call, store).result).getAsJsonArray("quesBriefInfoList");
        int rights = 0;
        for (JsonElement e : brief) {
            JsonObject b = e.getAsJsonObject();
            JsonObject a = answers.getAsJsonObject(Call.optString(b, "quesId", ""));
            boolean right = a != null && a.get("right").getAsBoolean();
            rights += right ? 1 : 0;
            b.addProperty("isRight", right ? 1 : a == null ? 0 : -1);
            datas.add(b);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalTime", Call.optLong(attempt, "useTime", 0));
        o.addProperty("rights", rights);
        o.addProperty("total", datas.size());
        o.addProperty("score", score);
        o.addProperty("rank", rank);
        o.add("datas", datas);
        o.addProperty("mockTestId", Call.optLong(mock, "id", 0));
        return Reply.ok(o);
    }
}
