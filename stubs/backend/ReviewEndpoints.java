// Stand-in for the app's backend: reports and review (a question reported as faulty, the coins of a daily practice).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;

import evnelor.config.ApiPaths;

final class ReviewEndpoints {
    /** Coins a right answer of the day's first finished daily practice earns. */
    static final int COINS_PER_RIGHT = 2;

    private ReviewEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.FEEDBACK_QUES, ReviewEndpoints::feedbackQues);
    }

    /** Keeps the reasons (comma-joined) a user gives against a question in "question_feedback"; a new report replaces them. */
    static Reply feedbackQues(Call call, Store store) {
        String quesId = call.optString("quesId", "");
        String reason = call.optString("reason", "").trim();
        if (!quesId.matches("\\d+") || store.findBy("questions", "id", Long.parseLong(quesId)) == null) {
            return Reply.fail(1, "question " + quesId + " not found");
        }
        if (reason.isEmpty()) {
            return Reply.fail(2, "no reason given");
        }
        long uid = call.uid();
        synchronized (store) {
            store.remove("question_feedback", o -> Call.optLong(o, "uid", 0) == uid && quesId.equals(Call.optString(o, "quesId", "")));
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("quesId", quesId);
            row.addProperty("reason", reason);
            row.addProperty("time", System.currentTimeMillis());
            store.insert("question_feedback", row);
        }
        return Reply.ok();
    }

    /**
     * A daily practice just finished: the user's first of the (UTC) day earns COINS_PER_RIGHT a right answer, kept on
     * the practice (prizeCoinNum, prizeToast) and added to the user's coins.
     */
    static void award(Store store, JsonObject practice, int rights) {
        long uid = Call.optLong(practice, "uid", 0);
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        if (!"daily".equals(Call.optString(practice, "kind", "")) || rights == 0 || store.findBy("users", "uid", uid) == null
                || store.first("practices", o -> Call.optLong(o, "uid", 0) == uid && Call.optLong(o, "prizeTime", 0) >= dayStart) != null) {
            return;
        }
        String practiceId = Call.optString(practice, "practiceId", "");
        CommunityEndpoints.addCoins(store, uid, rights * COINS_PER_RIGHT, "daily practice",
                Long.parseLong(practiceId.substring(practiceId.lastIndexOf('-') + 1)));
        practice.addProperty("prizeCoinNum", rights * COINS_PER_RIGHT);
        practice.addProperty("prizeToast", "You have " + Call.optLong(store.findBy("users", "uid", uid), "coins", 0)
                + " coins now. Tomorrow's first daily practice earns more.");
        practice.addProperty("prizeTime", System.currentTimeMillis());
    }

    /** The prize a practice earned, in its report. */
    static void prize(JsonObject practice, JsonObject report) {
        if (practice.has("prizeCoinNum")) {
            report.add("prizeCoinNum", practice.get("prizeCoinNum"));
            report.add("prizeToast", practice.get("prizeToast"));
        }
    }
}
