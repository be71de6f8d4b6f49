// Stand-in for the app's backend: the study schedule (task reports, the week's study time, the day's tasks).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import evnelor.config.ApiPaths;

/**
 * Each report of a task (ScheduleTaskReporter) is kept in "study_reports" ({uid, eventId, finishNum, duration (s),
 * startTimestamp, endTimestamp, status 1 done, practiceId}); the tasks are those of schedule_events.json, one a kind
 * (eventId is the kind's type id). A day's study time is the sum of its reports' durations, days taken in the
 * caller's time zone ("GMT+05:30"). The reminder setting is kept in "push_settings".
 */
final class ScheduleEndpoints {
    /** Minutes of study a day the schedule asks for. */
    static final int STANDARD_STUDY_MINUTES = 30;

    private ScheduleEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_REPORT_STATS, ScheduleEndpoints::reportStats);
        server.route(ApiPaths.GET_WEEKLY_PROGRESS, ScheduleEndpoints::weeklyProgress);
        server.route(ApiPaths.GET_EVENT_MODULES, ScheduleEndpoints::eventModules);
        server.route(ApiPaths.GET_RECEIVE_PUSH, ScheduleEndpoints::receivePush);
    }

    /** Whether the caller wants the schedule's reminders (receive 1 or 0), kept in "push_settings". */
    static Reply receivePush(Call call, Store store) {
        synchronized (store) {
            JsonObject row = store.findBy("push_settings", "uid", call.uid());
            if (row == null) {
                row = new JsonObject();
                row.addProperty("uid", call.uid());
                store.insert("push_settings", row);
            }
            row.addProperty("receive", call.optLong("receive", 0));
            return Reply.ok();
        }
    }

    static Reply reportStats(Call call, Store store) {
        if (store.findBy("schedule_events", "id", call.optLong("eventId", 0)) == null) {
            return Reply.fail(1, "no such task " + call.optString("eventId", ""));
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", call.uid());
        for (String f : new String[]{"eventId", "finishNum", "duration", "startTimestamp", "endTimestamp", "status"}) {
            row.addProperty(f, call.optLong(f, 0));
        }
        row.addProperty("practiceId", call.optString("practiceId", ""));
        store.insert("study_reports", row);
        return Reply.ok();
    }

    static ZoneId zone(Call call) {
        try {
            return ZoneId.of(call.optString("timezone", "GMT"));
        } catch (RuntimeException e) {
            return ZoneId.of("GMT");
        }
    }

    static LocalDate day(long ms, ZoneId zone) {
        return Instant.ofEpochMilli(ms).atZone(zone).toLocalDate();
    }

    static List<JsonObject> reportsOn(Store store, long uid, LocalDate date, ZoneId zone) {
        return store.select("study_reports", r -> (uid == 0 || Call.optLong(r, "uid", -1) == uid)
                && day(Call.optLong(r, "endTimestamp", 0), zone).equals(date));
    }

    static long studySeconds(List<JsonObject> reports) {
        long seconds = 0;
        for (JsonObject r : reports) {
            seconds += Call.optLong(r, "duration", 0);
        }
        return seconds;
    }

    /** The caller's study seconds of each day, Sunday to Saturday (the app's week), of the week holding timestamp. */
    static Reply weeklyProgress(Call call, Store store) {
        ZoneId zone = zone(call);
        LocalDate sunday = day(call.optLong("timestamp", System.currentTimeMillis()), zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        JsonArray duration = new JsonArray();
        for (int i = 0; i < 7; i++) {
            duration.add(studySeconds(reportsOn(store, call.uid(), sunday.plusDays(i), zone)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("standardStudyHour", STANDARD_STUDY_MINUTES);
        o.add("duration", duration);
        return Reply.ok(o);
    }

    /** The tasks of the day holding timestamp: done or not by the caller, who else has done them. */
    static Reply eventModules(Call call, Store store) {
        ZoneId zone = zone(call);
        LocalDate date = day(call.optLong("timestamp", System.currentTimeMillis()), zone);
        long uid = call.uid();
        List<JsonObject> everyone = reportsOn(store, 0, date, zone);
        JsonArray events = new JsonArray();
        for (JsonObject e : ShellEndpoints.sorted(store.select("schedule_events", e -> true), "sort")) {
            long eventId = Call.optLong(e, "id", 0);
            Set<Long> doers = new LinkedHashSet<>();
            JsonObject mine = null;
            for (JsonObject r : everyone) {
                if (Call.optLong(r, "eventId", 0) == eventId && Call.optLong(r, "status", 0) == 1) {
                    doers.add(Call.optLong(r, "uid", 0));
                    mine = Call.optLong(r, "uid", 0) == uid ? r : mine;
                }
            }
            JsonArray avatars = new JsonArray();
            for (long doer : doers) {
                avatars.add(Call.optString(store.findBy("users", "uid", doer), "avatarUrl", ""));
            }
            JsonObject o = e.deepCopy();
            o.addProperty("participants", doers.size());
            o.add("avatarUrl", avatars);
            o.addProperty("finished", mine == null ? 0 : 1);
            o.addProperty("practiceId", mine == null ? "" : Call.optString(mine, "practiceId", ""));
            events.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("studyHour", studySeconds(reportsOn(store, uid, date, zone)));
        o.addProperty("standardStudyHour", STANDARD_STUDY_MINUTES);
        o.add("events", events);
        return Reply.ok(o);
    }
}
