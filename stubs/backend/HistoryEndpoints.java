// Stand-in for the app's backend: a user's past photo searches (kept by SearchEndpoints in search_history), newest first.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import evnelor.config.ApiPaths;

final class HistoryEndpoints {
    static final int PAGE_SIZE = 10;

    private HistoryEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.QUES_HISTORY, HistoryEndpoints::quesHistory);
    }

    /** Page (from 1) of the user's searches that found questions: {hasNext, page, data}. */
    static Reply quesHistory(Call call, Store store) {
        long uid = call.uid();
        List<JsonObject> rows = store.select("search_history", o -> Call.optLong(o, "uid", 0) == uid
                && o.getAsJsonArray("questionIds").size() > 0);
        Collections.reverse(rows);
        int page = Math.max(1, Integer.parseInt(call.optString("page", "1")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            JsonObject row = rows.get(i);
            JsonArray ids = row.getAsJsonArray("questionIds");
            JsonObject first = store.findBy("questions", "id", ids.get(0).getAsLong());
            boolean inNote = false;
            for (JsonElement id : ids) {
                inNote |= NoteEndpoints.note(store, uid, id.getAsString()) != null;
            }
            JsonObject item = new JsonObject();
            item.addProperty("historyId", Call.optString(row, "historyId", ""));
            item.addProperty("questionImage", Call.optString(row, "image", ""));
            item.addProperty("questionText", first == null ? "" : Call.optString(first, "content", ""));
            item.addProperty("uid", String.valueOf(uid));
            item.addProperty("createTime", String.valueOf(Call.optLong(row, "time", 0)));
            item.addProperty("answers", ids.size());
            item.addProperty("inNote", inNote);
            int[] size = imageSize(call, store, Call.optString(row, "image", ""));
            item.addProperty("imageWidth", size[0]);
            item.addProperty("hasNewAnswer", false);
            item.addProperty("imageHeight", size[1]);
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", rows.size() > page * PAGE_SIZE ? 1 : 0);
        result.addProperty("page", page);
        result.add("data", data);
        return Reply.ok(result);
    }

    /** Width and height of the searched photo the server keeps at [url] (0, 0 when there is none). */
    static int[] imageSize(Call call, Store store, String url) {
        Store.StoredFile file = url.startsWith(call.baseUrl) ? store.getFile(url.substring(call.baseUrl.length())) : null;
        try {
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.data));
            return image == null ? new int[]{0, 0} : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[]{0, 0};
        }
    }
}
