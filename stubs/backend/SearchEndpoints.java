// Stand-in for the app's backend: photo search. A photo is recognised by matching its colour print (the mean colour of
// its middle) against the stored question images (search_images.json, images in search/) and answered with those
// questions and their solutions (worked steps where search_solutions.json holds them); typed equations are answered
// from those steps; searches are kept as history; split uploads, votes, reports and book feedback are stored; the ask type of a result's
// question follows the users who can answer it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import evnelor.config.ApiPaths;

final class SearchEndpoints {
    /** Largest colour distance (RGB, 0..441) at which a photo still shows a stored image. */
    static final double MATCH_DISTANCE = 48;

    /** Code of a split piece that is stored while others are still on their way. */
    static final int PIECE_STORED = -4;

    private static final Map<String, double[]> PRINTS = new ConcurrentHashMap<>();

    private SearchEndpoints() {
    }

    static void install(BackendServer server) {
        ImageIO.scanForPlugins();
        server.route(ApiPaths.SEARCH_QUES, (call, store) -> searchQues(server, call, store));
        server.route(ApiPaths.SEARCH_QUESTION_DEMO, SearchEndpoints::searchDemo);
        server.route(ApiPaths.GET_HISTORY_ANSWER, SearchEndpoints::historyAnswer);
        server.route(ApiPaths.ORI_FEEDBACK, SearchEndpoints::oriFeedback);
        server.route(ApiPaths.AISOLVE, SearchEndpoints::aiSolve);
        server.route(ApiPaths.GET_PRAISE_QUESTION, (call, store) -> vote(call, store, "praise"));
        server.route(ApiPaths.GET_DEPRECIATE_QUESTION, (call, store) -> vote(call, store, "depreciate"));
        server.route(ApiPaths.GET_REPORT_DEPRECIATE_REASON, SearchEndpoints::reportReason);
    }

    /**
     * A photo as one file part (type 2), as pieces (type 3: md5, splitCount, curIndex; each piece but the last
     * answers -4), or by the URL of an uploaded photo (questionImage).
     */
    static Reply searchQues(BackendServer server, Call call, Store store) throws IOException {
        byte[] photo;
        Call.Part part = call.files.get("file");
        if ("3".equals(call.optString("type", ""))) {
            if (part == null) {
                return Reply.fail(1, "no file part");
            }
            photo = joinPieces(call, part, store);
            if (photo == null) {
                return Reply.of(PIECE_STORED, "piece " + call.optString("curIndex", "") + " stored", null);
            }
            if (!md5(photo).equals(call.optString("md5", ""))) {
                return Reply.fail(2, "pieces do not make the file");
            }
        } else if (part != null) {
            photo = part.data;
        } else if (call.has("questionImage")) {
            String url = URLDecoder.decode(call.optString("questionImage", ""), "UTF-8");
            Store.StoredFile f = store.getFile(url.startsWith(call.baseUrl) ? url.substring(call.baseUrl.length()) : url);
            if (f == null) {
                return Reply.fail(3, "no photo at " + url);
            }
            photo = f.data;
        } else {
            return Reply.fail(1, "no photo");
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
        if (image == null) {
            return Reply.fail(4, "not an image");
        }
        JsonArray questionIds = recognise(print(image), store);
        String url = server.storeUpload(new Call.Part("file", "search.img", "image/*", photo), "search");
        return answer(call, store, questionIds, url);
    }

    /** The demo's questions, kept as a search of the user's. */
    static Reply searchDemo(Call call, Store store) {
        JsonObject demo = store.first("search_demos", o -> Call.optLong(o, "demoId", -1) == call.optLong("demoId", -2));
        if (demo == null) {
            return Reply.fail(5, "no demo " + call.optString("demoId", ""));
        }
        return answer(call, store, demo.getAsJsonArray("questionIds"), "");
    }

    /** A past search answered again from its stored question ids (the app sends "hisotryId"). */
    static Reply historyAnswer(Call call, Store store) {
        String id = call.optString("hisotryId", call.optString("historyId", ""));
        JsonObject history = store.first("search_history", o -> Call.optString(o, "historyId", "").equals(id));
        if (history == null) {
            return Reply.fail(6, "no search " + id);
        }
        return Reply.ok(items(call, store, history.getAsJsonArray("questionIds"))).with("other", other(id));
    }

    /** A typed question (LaTeX from the keyboard) answered by the stored worked solutions of the same equation. */
    static Reply aiSolve(Call call, Store store) {
        String asked = equation(call.optString("question", ""));
        if (asked.isEmpty()) {
            return Reply.fail(8, "question missing");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject s : store.select("search_solutions", o -> equation(Call.optString(o, "equation", "")).equals(asked))) {
            ids.add(s.get("questionId"));
        }
        return answer(call, store, ids, "");
    }

    /** The equation without spaces, braces, LaTeX delimiters and sizing commands, in lower case. */
    static String equation(String latex) {
        return latex.replaceAll("\\\\(left|right)|\\\\[()\\[\\]]|\\$|\\s|[{}]", "").toLowerCase();
    }

    /** A user's praise or depreciation of a result's question: operateType 1 sets it, 2 withdraws it. */
    static Reply vote(Call call, Store store, String vote) {
        String historyId = call.optString("historyId", "");
        String questionId = call.optString("questionId", "");
        if (questionId.isEmpty()) {
            return Reply.fail(9, "questionId missing");
        }
        long uid = call.uid();
        synchronized (store) {
            store.remove("question_votes", o -> Call.optString(o, "historyId", "").equals(historyId)
                    && Call.optString(o, "questionId", "").equals(questionId) && Call.optLong(o, "uid", 0) == uid);
            if (call.optInt("operateType", 1) == 1) {
                JsonObject row = new JsonObject();
                row.addProperty("historyId", historyId);
                row.addProperty("questionId", questionId);
                row.addProperty("uid", uid);
                row.addProperty("vote", vote);
                store.insert("question_votes", row);
            }
        }
        return Reply.ok();
    }

    /** The reasons (ids joined by commas) a user gives for a bad result. */
    static Reply reportReason(Call call, Store store) {
        String reasons = call.optString("depreciateReasons", "");
        if (reasons.isEmpty() || call.optString("questionId", "").isEmpty()) {
            return Reply.fail(10, "reason or questionId missing");
        }
        JsonObject row = new JsonObject();
        row.addProperty("historyId", call.optString("historyId", ""));
        row.addProperty("questionId", call.optString("questionId", ""));
        row.addProperty("uid", call.uid());
        row.addProperty("reasons", reasons);
        row.addProperty("time", System.currentTimeMillis());
        store.insert("question_reports", row);
        return Reply.ok();
    }

    /** Book feedback (the pictured book's pages, ISBN or text) stored against the search. */
    static Reply oriFeedback(Call call, Store store) throws UnsupportedEncodingException {
        String historyId = call.optString("historyId", "");
        if (historyId.isEmpty()) {
            return Reply.fail(7, "historyId missing");
        }
        JsonObject row = new JsonObject();
        row.addProperty("historyId", historyId);
        row.addProperty("uid", call.uid());
        for (String f : new String[]{"isbn", "type", "feedbackText", "urls"}) {
            row.addProperty(f, call.optString(f, ""));
        }
        row.addProperty("src", URLDecoder.decode(call.optString("src", ""), "UTF-8"));
        row.addProperty("time", System.currentTimeMillis());
        store.insert("book_feedback", row);
        return Reply.ok();
    }

    /** Stores the search under a new history id and answers its questions (none: the no-result reply). */
    private static Reply answer(Call call, Store store, JsonArray questionIds, String photoUrl) {
        String historyId = String.valueOf(store.newId());
        JsonObject history = new JsonObject();
        history.addProperty("historyId", historyId);
        history.addProperty("uid", call.uid());
        history.add("questionIds", questionIds);
        history.addProperty("image", photoUrl);
        history.addProperty("time", System.currentTimeMillis());
        store.insert("search_history", history);
        String msg = questionIds.size() == 0 ? "no question recognised" : questionIds.size() + " questions";
        return Reply.of(0, msg, items(call, store, questionIds)).with("other", other(historyId));
    }

    private static JsonObject other(String historyId) {
        JsonObject o = new JsonObject();
        o.addProperty("historyId", historyId);
        return o;
    }

    /** The stored images whose print lies nearest to the photo's, within MATCH_DISTANCE: their question ids. */
    static JsonArray recognise(double[] photo, Store store) throws IOException {
        JsonObject best = null;
        double bestDistance = MATCH_DISTANCE;
        for (JsonObject row : store.select("search_images", o -> o.has("image"))) {
            double[] stored = storedPrint(store, Call.optString(row, "image", ""));
            double distance = Math.sqrt(sq(stored[0] - photo[0]) + sq(stored[1] - photo[1]) + sq(stored[2] - photo[2]));
            if (distance <= bestDistance) {
                best = row;
                bestDistance = distance;
            }
        }
        return best == null ? new JsonArray() : best.getAsJsonArray("questionIds");
    }

    private static double[] storedPrint(Store store, String image) throws IOException {
        double[] p = PRINTS.get(image);
        if (p == null) {
            BufferedImage img = ImageIO.read(new File(store.dir, image));
            if (img == null) {
                throw new IOException("seed image unreadable: " + image);
            }
            p = print(img);
            PRINTS.put(image, p);
        }
        return p;
    }

    /** Mean red, green and blue of the middle half of the image (what cropping and turning keep). */
    static double[] print(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        double r = 0, g = 0, b = 0;
        int n = 0;
        for (int y = h / 4; y < h - h / 4; y++) {
            for (int x = w / 4; x < w - w / 4; x++) {
                int rgb = img.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
                n++;
            }
        }
        n = Math.max(n, 1);
        return new double[]{r / n, g / n, b / n};
    }

    private static double sq(double v) {
        return v * v;
    }

    /** Stores the piece; when all splitCount pieces of the md5 are in, the joined file (else null). */
    private static byte[] joinPieces(Call call, Call.Part part, Store store) throws IOException {
        String md5 = call.optString("md5", "");
        int count = call.optInt("splitCount", 0);
        synchronized (store) {
            store.putFile("/pieces/" + md5 + "/" + call.optInt("curIndex", 0), part.fileName, part.contentType, part.data);
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (int i = 0; i < count; i++) {
                Store.StoredFile piece = store.getFile("/pieces/" + md5 + "/" + i);
                if (piece == null) {
                    return null;
                }
                joined.write(piece.data);
            }
            return joined.toByteArray();
        }
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The questions as the app's result items: text, choices, the right answer, the solution and the section's videos. */
    static JsonArray items(Call call, Store store, JsonArray questionIds) {
        JsonArray out = new JsonArray();
        for (JsonElement id : questionIds) {
            JsonObject q = store.findBy("questions", "id", id.getAsLong());
            if (q == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("questionId", String.valueOf(id.getAsLong()));
            item.addProperty("question", Call.optString(q, "content", ""));
            item.addProperty("questionStyle", String.valueOf(Call.optLong(q, "type", 1)));
            item.addProperty("solution", Call.optString(q, "analysis", ""));
            // A question of a section can be practised: its similar questions are the rest of the section.
            item.addProperty("practice", q.has("sectionId"));
            JsonArray choices = new JsonArray();
            JsonArray answers = new JsonArray();
            JsonArray options = q.has("options") ? q.getAsJsonArray("options") : new JsonArray();
            String right = Call.optString(q, "answer", "");
            for (int i = 0; i < options.size(); i++) {
                String label = String.valueOf((char) ('A' + i));
                JsonObject o = new JsonObject();
                o.addProperty("choice_id", label);
                o.addProperty("label", label);
                o.addProperty("choice", options.get(i).getAsString());
                o.addProperty("isRight", label.equals(right));
                choices.add(o);
                if (label.equals(right)) {
                    answers.add(o);
                }
            }
            item.add("choices", choices);
            item.add("answers", answers);
            JsonObject solved = store.first("search_solutions", o -> Call.optLong(o, "questionId", 0) == id.getAsLong());
            if (solved != null) {
                // A question with stored worked solutions is answered as a solved one: its answers and their steps.
                item.addProperty("questionStyle", "3");
                item.addProperty("aiAnswers", solved.get("answers").toString());
            }
            out.add(VideoEndpoints.addQuestionVideos(call, store, item, q));
        }
        return out;
    }
}
