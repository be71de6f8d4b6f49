// Stand-in for the app's backend: the mistake book (saved questions per user), its count, deletion and PDF export.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import evnelor.config.ApiPaths;

final class MistakeEndpoints {
    static final int PAGE_SIZE = 10;

    private MistakeEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.ADD_MISTAKE_QUES, MistakeEndpoints::add);
        server.route(ApiPaths.COUNT_MISTAKE_BOOK, (call, store) -> Reply.ok(new com.google.gson.JsonPrimitive(
                String.valueOf(store.select("mistakes", o -> Call.optLong(o, "uid", 0) == call.uid()).size()))));
        server.route(ApiPaths.LIST_MISTAKE_BOOK, (call, store) -> page(call, store, "mistakes"));
        server.route(ApiPaths.DEL_MISTAKE_BOOK, MistakeEndpoints::remove);
        server.route(ApiPaths.EXPORT_MISTAKE_BOOK, (call, store) -> PdfExport.export(server, call, store));
    }

    /** Stores the question in the user's book once (uid, questionId, subjectId, time). */
    static Reply add(Call call, Store store) {
        JsonObject ques = call.obj("mistakeQues");
        long uid = Call.optLong(ques, "uid", call.uid());
        String questionId = Call.optString(ques, "questionId", "");
        JsonObject question = questionId.matches("\\d+") ? store.findBy("questions", "id", Long.parseLong(questionId)) : null;
        if (uid == 0 || question == null) {
            return Reply.fail(1, "no such question");
        }
        synchronized (store) {
            if (store.first("mistakes", o -> Call.optLong(o, "uid", 0) == uid
                    && Call.optString(o, "questionId", "").equals(questionId)) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("questionId", questionId);
                row.addProperty("subjectId", Call.optLong(question, "subjectId", 0));
                row.addProperty("historyId", Call.optString(ques, "historyId", ""));
                row.addProperty("time", System.currentTimeMillis());
                store.insert("mistakes", row);
            }
        }
        return Reply.ok();
    }

    /** The user's rows of [table], newest (last stored) first, a page of PAGE_SIZE: {hasNext, page, dataList}. */
    static Reply page(Call call, Store store, String table) {
        List<JsonObject> rows = store.select(table, o -> Call.optLong(o, "uid", 0) == call.uid());
        Collections.reverse(rows);
        int page = call.optInt("pageIndex", 0);
        JsonArray dataList = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(rows.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("createTime", Call.optLong(rows.get(i), "time", 0));
            item.add("quesInfo", quesInfo(call, store, Call.optString(rows.get(i), "questionId", "")));
            dataList.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", rows.size() > (page + 1) * PAGE_SIZE ? 1 : 0);
        result.addProperty("page", page);
        result.add("dataList", dataList);
        return Reply.ok(result);
    }

    /** The question as a result item, with whether it is in the user's book and the user's note. */
    static JsonObject quesInfo(Call call, Store store, String questionId) {
        JsonArray ids = new JsonArray();
        ids.add(Long.parseLong(questionId));
        JsonArray items = SearchEndpoints.items(call, store, ids);
        return addMine(store, call.uid(), questionId, items.size() == 0 ? new JsonObject() : items.get(0).getAsJsonObject());
    }

    /** Adds to a question item whether it is in the user's book and the user's note. */
    static JsonObject addMine(Store store, long uid, String questionId, JsonObject item) {
        JsonObject mistake = new JsonObject();
        mistake.addProperty("isInBook", store.first("mistakes", o -> Call.optLong(o, "uid", 0) == uid
                && Call.optString(o, "questionId", "").equals(questionId)) != null ? 1 : 0);
        item.add("mistake", mistake);
        JsonObject note = NoteEndpoints.note(store, uid, questionId);
        if (note != null) {
            item.add("note", note);
        }
        return item;
    }

    /** Takes the question out of the user's book: its mistake row and its note alike. */
    static Reply remove(Call call, Store store) {
        String questionId = call.optString("questionId", "");
        int removed = 0;
        for (String table : new String[] {"mistakes", "notes"}) {
            removed += store.remove(table, o -> Call.optLong(o, "uid", 0) == call.uid()
                    && Call.optString(o, "questionId", "").equals(questionId));
        }
        return removed == 0 ? Reply.fail(1, "not in the book") : Reply.ok();
    }

    static List<String> questionIds(JsonElement ids) {
        List<String> out = new java.util.ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
