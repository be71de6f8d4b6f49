// Stand-in for the app's backend: daily practice (today's section of the caller and the sections to choose from).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import evnelor.config.ApiPaths;

/**
 * A daily practice is a practice book of type 2 (PracticeEndpoints.genPracticeBook, kind "daily") over one section.
 * Today's section of a user is the first of the grade's sections with questions that the user has practised least
 * lately (never first).
 */
final class DailyEndpoints {
    private DailyEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_FINISH_TODAY_PRACTICE_INFO, DailyEndpoints::todayInfo);
        server.route(ApiPaths.RECENT_SUB_SECTION, DailyEndpoints::recentSubSections);
    }

    static JsonObject todaysSection(Store store, long uid, int grade) {
        JsonObject best = null;
        long bestTime = Long.MAX_VALUE;
        for (JsonObject chapter : ShellEndpoints.sorted(store.select("chapters", c -> Call.optLong(c, "grade", 0) == grade), "sort")) {
            for (JsonObject section : PracticeEndpoints.chapterSections(store, Call.optLong(chapter, "id", 0))) {
                if (PracticeEndpoints.sectionQuestions(store, Call.optLong(section, "id", 0)).isEmpty()) {
                    continue;
                }
                JsonObject last = PracticeEndpoints.latestPractice(store, uid, "daily", "sectionId", Call.optLong(section, "id", 0));
                long time = last == null ? -1 : Call.optLong(last, "createTime", 0);
                if (time < bestTime) {
                    best = section;
                    bestTime = time;
                }
            }
        }
        return best;
    }

    static JsonObject idAndName(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(Call.optLong(o, "id", 0)));
        out.addProperty("name", Call.optString(o, "name", ""));
        return out;
    }

    /** Today's section of the caller, the day, and how many users have started a daily practice today. */
    static Reply todayInfo(Call call, Store store) {
        JsonObject section = todaysSection(store, call.uid(), ShellEndpoints.grade(call, store));
        if (section == null) {
            return Reply.fail(1, "no daily practice for this class");
        }
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        Set<Long> users = new HashSet<>();
        for (JsonObject p : store.select("practices", p -> "daily".equals(Call.optString(p, "kind", "")) && Call.optLong(p, "createTime", 0) >= dayStart)) {
            users.add(Call.optLong(p, "uid", 0));
        }
        JsonObject o = new JsonObject();
        o.addProperty("userNum", String.valueOf(users.size()));
        o.addProperty("day", LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MMM d", Locale.US)));
        o.addProperty("startHour", 17);
        o.add("subSection", idAndName(section));
        return Reply.ok(o);
    }

    /** The grade's chapters, each with its sections that have questions. */
    static Reply recentSubSections(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        JsonArray out = new JsonArray();
        for (JsonObject chapter : ShellEndpoints.sorted(store.select("chapters", c -> Call.optLong(c, "grade", 0) == grade), "sort")) {
            JsonArray subs = new JsonArray();
            for (JsonObject section : PracticeEndpoints.chapterSections(store, Call.optLong(chapter, "id", 0))) {
                if (!PracticeEndpoints.sectionQuestions(store, Call.optLong(section, "id", 0)).isEmpty()) {
                    subs.add(idAndName(section));
                }
            }
            if (subs.size() > 0) {
                JsonObject o = new JsonObject();
                o.add("section", idAndName(chapter));
                o.add("subSections", subs);
                out.add(o);
            }
        }
        return Reply.ok(out);
    }
}
