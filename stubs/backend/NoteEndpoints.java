// Stand-in for the app's backend: question notes (photos a user keeps on a question) and the note book.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import evnelor.config.ApiPaths;

final class NoteEndpoints {
    private NoteEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.CREATE_OR_UPDATE_QUESTION_NOTE, NoteEndpoints::save);
        server.route(ApiPaths.QUESTION_NOTE, (call, store) -> {
            JsonObject note = note(store, call.uid(), call.optString("questionId", ""));
            return note == null ? Reply.fail(1, "no note") : Reply.ok(note);
        });
        server.route(ApiPaths.LIST_NOTES, (call, store) -> MistakeEndpoints.page(call, store, "notes"));
        server.route(ApiPaths.COUNT_NOTES, (call, store) -> Reply.ok(new JsonPrimitive(
                String.valueOf(store.select("notes", o -> Call.optLong(o, "uid", 0) == call.uid()).size()))));
    }

    /** Keeps the note's photos (the URLs come percent-encoded); a note with no photo is removed. */
    static Reply save(Call call, Store store) throws UnsupportedEncodingException {
        String questionId = call.optString("questionId", "");
        long uid = call.uid();
        if (uid == 0 || !questionId.matches("\\d+") || store.findBy("questions", "id", Long.parseLong(questionId)) == null) {
            return Reply.fail(1, "no such question");
        }
        JsonArray urls = new JsonArray();
        JsonElement sent = call.body.get("imgUrls");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement url : sent.getAsJsonArray()) {
                urls.add(URLDecoder.decode(url.getAsString(), "UTF-8"));
            }
        }
        synchronized (store) {
            store.remove("notes", o -> Call.optLong(o, "uid", 0) == uid && Call.optString(o, "questionId", "").equals(questionId));
            if (urls.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("questionId", questionId);
                row.addProperty("subjectId", Call.optLong(store.findBy("questions", "id", Long.parseLong(questionId)), "subjectId", 0));
                row.add("imgUrls", urls);
                row.addProperty("time", System.currentTimeMillis());
                store.insert("notes", row);
            }
        }
        return Reply.ok();
    }

    /** The user's note on the question as {imgList: [{imgUrl, thumbnail}]}, or null. */
    static JsonObject note(Store store, long uid, String questionId) {
        JsonObject row = store.first("notes", o -> Call.optLong(o, "uid", 0) == uid
                && Call.optString(o, "questionId", "").equals(questionId));
        if (row == null) {
            return null;
        }
        JsonArray imgList = new JsonArray();
        for (JsonElement url : row.getAsJsonArray("imgUrls")) {
            JsonObject img = new JsonObject();
            img.addProperty("imgUrl", url.getAsString());
            img.addProperty("thumbnail", url.getAsString());
            imgList.add(img);
        }
        JsonObject note = new JsonObject();
        note.add("imgList", imgList);
        return note;
    }
}
