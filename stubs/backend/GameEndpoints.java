// Stand-in for the app's backend: the weekly quiz game (status, booking, questions, answers, report, winners, history).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import evnelor.config.ApiPaths;

/**
 * The games of games.json ({id, grade, startTime, endTime, announceTime (ms), bonus (coins shared by the winners),
 * questionIds}); the latest of a grade is its current one. Bookings are kept in "game_bookings" ({gameId, uid}); a
 * play is a practice of kind "game" (PracticeEndpoints' store) with its answers marked against the key. A play sent
 * while the game runs counts: 10 points a right answer, and those with every answer right share the bonus. A play
 * after the end is practice.
 */
final class GameEndpoints {
    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    private GameEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_PLAY_NOW_MESSAGE, GameEndpoints::status);
        server.route(ApiPaths.BOOK_THE_GAME, GameEndpoints::book);
        server.route(ApiPaths.GAME_QUES, GameEndpoints::questions);
        server.route(ApiPaths.SUBMIT_GAME_QUESTION, GameEndpoints::submit);
        server.route(ApiPaths.GAME_REPORT, GameEndpoints::report);
        server.route(ApiPaths.GAME_WINNER_LIST, GameEndpoints::winnerList);
        server.route(ApiPaths.GAME_HISTORY, GameEndpoints::history);
    }

    static JsonObject current(Store store, long grade) {
        JsonObject latest = null;
        for (JsonObject g : store.select("games", g -> Call.optLong(g, "grade", 0) == grade)) {
            if (latest == null || Call.optLong(g, "startTime", 0) > Call.optLong(latest, "startTime", 0)) {
                latest = g;
            }
        }
        return latest;
    }

    /** 1 booking open, 2 the last 10 minutes before the start, 3 running, 4 ended, 5 results announced. */
    static int timeStatus(JsonObject game, long now) {
        long start = Call.optLong(game, "startTime", 0);
        if (now < start - TEN_MINUTES) {
            return 1;
        }
        if (now < start) {
            return 2;
        }
        if (now < Call.optLong(game, "endTime", 0)) {
            return 3;
        }
        return now < Call.optLong(game, "announceTime", 0) ? 4 : 5;
    }

    static JsonObject play(Store store, long uid, long gameId) {
        return PracticeEndpoints.latestPractice(store, uid, "game", "gameId", gameId);
    }

    /** The plays of a game sent while it ran, best first (score, then less time). */
    static List<JsonObject> rankedPlays(Store store, long gameId) {
        List<JsonObject> plays = store.select("practices", p -> "game".equals(Call.optString(p, "kind", ""))
                && Call.optLong(p, "gameId", 0) == gameId && Call.optLong(p, "counted", 0) == 1);
        plays.sort((a, b) -> Call.optLong(a, "score", 0) != Call.optLong(b, "score", 0)
                ? Long.compare(Call.optLong(b, "score", 0), Call.optLong(a, "score", 0))
                : Long.compare(Call.optLong(a, "useTime", 0), Call.optLong(b, "useTime", 0)));
        return plays;
    }

    static List<JsonObject> winners(Store store, JsonObject game) {
        List<JsonObject> out = new ArrayList<>();
        int total = game.getAsJsonArray("questionIds").size();
        for (JsonObject p : rankedPlays(store, Call.optLong(game, "id", 0))) {
            if (Call.optLong(p, "rights", 0) == total) {
                out.add(p);
            }
        }
        return out;
    }

    /** The coins a play won: an equal share of the bonus for each winner, once the results are announced; empty for no win (the app counts any other bonus as one). */
    static String bonusOf(Store store, JsonObject game, JsonObject play) {
        if (play == null || timeStatus(game, System.currentTimeMillis()) < 5) {
            return "";
        }
        List<JsonObject> winners = winners(store, game);
        return winners.contains(play) ? String.valueOf(Call.optLong(game, "bonus", 0) / winners.size()) : "";
    }

    /** The grade's current game as the caller stands: status 1 booked, 3 played, 0 neither. */
    static Reply status(Call call, Store store) {
        JsonObject game = current(store, call.optLong("grade", 0));
        if (game == null) {
            return Reply.fail(4001, "No quiz game for class " + call.optString("grade", ""));
        }
        long now = System.currentTimeMillis();
        long gameId = Call.optLong(game, "id", 0);
        long uid = call.uid();
        JsonObject play = play(store, uid, gameId);
        boolean booked = !store.select("game_bookings", b -> Call.optLong(b, "uid", -1) == uid && Call.optLong(b, "gameId", 0) == gameId).isEmpty();
        JsonObject o = new JsonObject();
        o.add("startTime", game.get("startTime"));
        o.add("endTime", game.get("endTime"));
        o.addProperty("bonus", bonusOf(store, game, play));
        o.addProperty("status", play != null && Call.optLong(play, "counted", 0) == 1 ? 3 : booked ? 1 : 0);
        o.addProperty("gameId", gameId);
        o.addProperty("end", timeStatus(game, now) == 5);
        o.addProperty("timeStatus", timeStatus(game, now));
        o.addProperty("curTime", now);
        return Reply.ok(o);
    }

    static Reply book(Call call, Store store) {
        synchronized (store) {
            JsonObject game = current(store, call.optLong("grade", 0));
            if (game == null || timeStatus(game, System.currentTimeMillis()) != 1) {
                return Reply.fail(4002, "Booking for this game has closed");
            }
            long uid = call.uid();
            long gameId = Call.optLong(game, "id", 0);
            if (store.select("game_bookings", b -> Call.optLong(b, "uid", -1) == uid && Call.optLong(b, "gameId", 0) == gameId).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("gameId", gameId);
                row.addProperty("uid", uid);
                store.insert("game_bookings", row);
            }
            return Reply.ok();
        }
    }

    /** The grade's game that starts on the day asked for ("yyyy-MM-dd" in the local zone, as the history sends it), or its current one when no day is given. */
    static JsonObject ofDay(Store store, long grade, String day) {
        if (day.isEmpty()) {
            return current(store, grade);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<JsonObject> games = store.select("games", g -> Call.optLong(g, "grade", 0) == grade
                && day.equals(format.format(new Date(Call.optLong(g, "startTime", 0)))));
        return games.isEmpty() ? null : games.get(0);
    }

    /** The questions of the grade's game of the day asked for (its current one for none) once it has started (4003 before). */
    static Reply questions(Call call, Store store) {
        JsonObject game = ofDay(store, call.optLong("grade", 0), call.optString("dayStr", ""));
        if (game == null || timeStatus(game, System.currentTimeMillis()) < 3) {
            return Reply.fail(4003, "The game hasn't started yet, come back later");
        }
        JsonArray questions = new JsonArray();
        for (JsonElement id : game.getAsJsonArray("questionIds")) {
            questions.add(PracticeEndpoints.qaItem(call, store, PracticeEndpoints.question(store, id.getAsLong())));
        }
        JsonObject o = new JsonObject();
        o.add("gameId", game.get("id"));
        o.add("questions", questions);
        return Reply.ok(o);
    }

    /** Stores a play: while the game runs it counts (0, then the report); after it, it is practice (4004). One counted play each. */
    static Reply submit(Call call, Store store) {
        synchronized (store) {
            long gameId = call.optLong("gameId", 0);
            JsonObject game = store.findBy("games", "id", gameId);
            if (game == null) {
                return Reply.fail(4006, "No such game");
            }
            long uid = call.uid();
            JsonObject earlier = play(store, uid, gameId);
            int timeStatus = timeStatus(game, System.currentTimeMillis());
            if (timeStatus == 3 && earlier != null && Call.optLong(earlier, "counted", 0) == 1) {
                return Reply.fail(4005, "You have already played this game");
            }
            JsonObject about = new JsonObject();
            about.addProperty("gameId", gameId);
            about.add("questionIds", game.getAsJsonArray("questionIds").deepCopy());
            about.addProperty("isEnd", 1);
            JsonObject play = PracticeEndpoints.newPractice(store, uid, "game", about);
            String practiceId = Call.optString(play, "practiceId", "");
            List<Long> ids = PracticeEndpoints.bookQuestionIds(play);
            long time = 0;
            for (JsonElement e : call.has("answers") ? call.body.getAsJsonArray("answers") : new JsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject content = a.getAsJsonObject("content");
                if (ids.contains(Call.optLong(a, "questionId", 0))) {
                    PracticeEndpoints.storeAnswer(store, practiceId, uid, PracticeEndpoints.question(store, Call.optLong(a, "questionId", 0)),
                            Call.optString(content, "choice", ""), Call.optLong(content, "useTime", 0));
                    time += Call.optLong(content, "useTime", 0);
                }
            }
            int rights = PracticeEndpoints.rightCount(PracticeEndpoints.answersOf(store, practiceId));
            play.addProperty("rights", rights);
            play.addProperty("score", rights * 10);
            play.addProperty("useTime", time);
            play.addProperty("counted", timeStatus == 3 ? 1 : 0);
            return timeStatus == 3 ? Reply.ok() : Reply.fail(4004, "Practice complete");
        }
    }

    /** The caller's latest play of a game: marks, score, a comment on it and how the winners stand. */
    static Reply report(Call call, Store store) {
        long gameId = call.optLong("gameId", 0);
        JsonObject game = store.findBy("games", "id", gameId);
        JsonObject play = game == null ? null : play(store, call.uid(), gameId);
        if (play == null) {
            return Reply.fail(4007, "You have not played this game");
        }
        int total = game.getAsJsonArray("questionIds").size();
        int rights = (int) Call.optLong(play, "rights", 0);
        JsonObject o = new JsonObject();
        o.addProperty("gameId", gameId);
        o.addProperty("startTime", Call.optLong(play, "createTime", 0));
        o.addProperty("totalTime", Call.optLong(play, "useTime", 0));
        o.addProperty("rights", rights);
        o.addProperty("total", total);
        o.addProperty("score", Call.optLong(play, "score", 0));
        o.addProperty("teacherComment", rights == total ? "Perfect! Every answer is right."
                : rights * 2 >= total ? "Good work: read the questions you missed again." : "Keep practising: go through each solution.");
        o.addProperty("winnerInfo", winners(store, game).size() + " players have every answer right so far");
        o.add("datas", PracticeEndpoints.bookDatas(call, store, play));
        return Reply.ok(o);
    }

    static JsonObject winnerInfo(Store store, JsonObject game, JsonObject play) {
        JsonObject user = store.findBy("users", "uid", Call.optLong(play, "uid", 0));
        JsonObject info = new JsonObject();
        info.addProperty("id", String.valueOf(Call.optLong(play, "uid", 0)));
        info.addProperty("nickName", Call.optString(user, "nickName", ""));
        info.addProperty("avatarUrl", Call.optString(user, "avatarUrl", ""));
        JsonObject w = new JsonObject();
        w.add("userInfo", info);
        w.addProperty("bonus", bonusOf(store, game, play));
        w.addProperty("score", Call.optLong(play, "score", 0));
        return w;
    }

    /** The winners of a game, ten a page from the cursor (an offset), with the caller's own standing. */
    static Reply winnerList(Call call, Store store) {
        JsonObject game = store.findBy("games", "id", call.optLong("gameId", 0));
        if (game == null) {
            return Reply.fail(4006, "No such game");
        }
        List<JsonObject> winners = winners(store, game);
        int from = (int) Math.min(winners.size(), Math.max(0, call.optLong("cursor", 0)));
        int to = Math.min(winners.size(), from + 10);
        JsonArray list = new JsonArray();
        for (JsonObject p : winners.subList(from, to)) {
            list.add(winnerInfo(store, game, p));
        }
        JsonObject mine = play(store, call.uid(), Call.optLong(game, "id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("hasNext", to < winners.size());
        o.addProperty("cursor", String.valueOf(to));
        o.addProperty("bonus", String.valueOf(Call.optLong(game, "bonus", 0)));
        o.addProperty("score", mine == null ? 0 : Call.optLong(mine, "score", 0));
        if (mine != null) {
            o.add("myself", winnerInfo(store, game, mine));
        }
        o.add("list", list);
        o.addProperty("count", winners.size());
        return Reply.ok(o);
    }

    /** The grade's games that have started, latest first, ten a page: when, how many played, 2 if the caller played (else 1, offering to join). */
    static Reply history(Call call, Store store) {
        long now = System.currentTimeMillis();
        long grade = call.optLong("grade", 0);
        List<JsonObject> games = store.select("games", g -> Call.optLong(g, "grade", 0) == grade && Call.optLong(g, "startTime", 0) <= now);
        games.sort((a, b) -> Long.compare(Call.optLong(b, "startTime", 0), Call.optLong(a, "startTime", 0)));
        int from = (int) Math.min(games.size(), Math.max(0, call.optLong("cursor", 0)));
        int to = Math.min(games.size(), from + 10);
        JsonArray list = new JsonArray();
        for (JsonObject g : games.subList(from, to)) {
            JsonObject r = new JsonObject();
            r.add("time", g.get("startTime"));
            r.addProperty("participants", rankedPlays(store, Call.optLong(g, "id", 0)).size());
            r.addProperty("status", play(store, call.uid(), Call.optLong(g, "id", 0)) == null ? 1 : 2);
            r.add("gameId", g.get("id"));
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasNext", to < games.size());
        o.addProperty("cursor", String.valueOf(to));
        o.add("list", list);
        return Reply.ok(o);
    }
}
