// Stand-in for the app's backend: the video library (chapters and their videos, search, tips, albums), a video's detail,
// likes, recommendations, progress and invalid-video reports, the watch history, and a small media file for direct videos.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import evnelor.config.ApiPaths;

final class VideoEndpoints {
    /** Where the direct videos' media file is served (GET). */
    static final String MEDIA = "/media/lesson.wav";
    private static final int SECTION_PREVIEW = 3;
    private static final int PAGE_SIZE = 10;
    private static final int ALBUM_PAGE = 6;

    private VideoEndpoints() {
    }

    static void install(BackendServer server) {
        server.store().putFile(MEDIA, "lesson.wav", "audio/wav", tone(30));
        server.route(ApiPaths.HEAD_VIDEO, (call, store) -> chapters(call, store, true));
        server.route(ApiPaths.GET_CHAPTER_SECTION_MESSAGES, (call, store) -> chapters(call, store, false));
        server.route(ApiPaths.VIDEO_LIST, VideoEndpoints::videoList);
        server.route(ApiPaths.GET_WONDERFUL_STUDY_VIDEOS, VideoEndpoints::wonderfulStudyVideos);
        server.route(ApiPaths.GET_ALBUMS, VideoEndpoints::albums);
        server.route(ApiPaths.GET_ALBUMS_AT_SOME_COLUMN, VideoEndpoints::albumsAtColumn);
        server.route(ApiPaths.GET_VIDEOS_AT_SOME_ALBUM, VideoEndpoints::videosAtAlbum);
        server.route(ApiPaths.VIDEO_DETAIL, VideoEndpoints::videoDetail);
        server.route(ApiPaths.RECOMMEND_VIDEOS, VideoEndpoints::recommendVideos);
        server.route(ApiPaths.PRAISE_VIDEO, (call, store) -> like(call, store, "like"));
        server.route(ApiPaths.DEPRECIATE_VIDEO, (call, store) -> like(call, store, "dislike"));
        server.route(ApiPaths.REPORT_PROGRESS, VideoEndpoints::reportProgress);
        server.route(ApiPaths.REPORT_INVALID_VIDEO, VideoEndpoints::reportInvalid);
        server.route(ApiPaths.VIDEO_HISTORY, VideoEndpoints::videoHistory);
        server.route(ApiPaths.BATCH_DELETE_HISTORY, VideoEndpoints::batchDeleteHistory);
    }

    /** The grade's chapters by subject and order, with their sections; with videos, each section's first videos and whether more follow. */
    static Reply chapters(Call call, Store store, boolean withVideos) {
        int grade = ShellEndpoints.grade(call, store);
        JsonArray out = new JsonArray();
        List<JsonObject> chapters = store.select("chapters", o -> Call.optLong(o, "grade", 0) == grade);
        chapters.sort(Comparator.comparingLong((JsonObject o) -> Call.optLong(o, "subjectId", 0)).thenComparingLong(o -> Call.optLong(o, "sort", 0)));
        for (JsonObject c : chapters) {
            long chapterId = c.get("id").getAsLong();
            JsonObject chapter = new JsonObject();
            chapter.addProperty("chapterId", String.valueOf(chapterId));
            chapter.addProperty("title", Call.optString(c, "name", ""));
            chapter.addProperty("count", store.select("videos", v -> Call.optLong(v, "chapterId", 0) == chapterId).size());
            chapter.addProperty("chapterOrder", Call.optLong(c, "sort", 0));
            JsonArray sections = new JsonArray();
            for (JsonObject s : ShellEndpoints.sorted(store.select("sections", o -> Call.optLong(o, "chapterId", 0) == chapterId), "sort")) {
                long sectionId = s.get("id").getAsLong();
                JsonObject section = new JsonObject();
                section.addProperty("sectionId", String.valueOf(sectionId));
                section.addProperty("title", Call.optString(s, "name", ""));
                section.addProperty("sectionOrder", Call.optLong(s, "sort", 0));
                if (withVideos) {
                    List<JsonObject> videos = store.select("videos", v -> Call.optLong(v, "sectionId", 0) == sectionId);
                    JsonObject page = new JsonObject();
                    page.addProperty("hasNext", videos.size() > SECTION_PREVIEW ? 1 : 0);
                    page.add("videoList", items(call, store, videos.subList(0, Math.min(SECTION_PREVIEW, videos.size()))));
                    section.add("videoList", page);
                }
                sections.add(section);
            }
            chapter.add("section", sections);
            out.add(chapter);
        }
        return Reply.ok(out);
    }

    /** One page of the grade's videos: those matching every word of search, or those of a chapter / section. */
    static Reply videoList(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        int page = Math.max(1, call.optInt("page", 1));
        int size = Math.max(1, call.optInt("pageSize", PAGE_SIZE));
        String search = call.optString("search", "").trim().toLowerCase(Locale.ROOT);
        String chapterId = call.optString("chapterId", "");
        String sectionId = call.optString("sectionId", "");
        if (call.has("search") && search.isEmpty()) {
            return Reply.fail(1, "search word missing");
        }
        List<JsonObject> found = store.select("videos", v -> {
            if (Call.optLong(v, "grade", 0) != grade) {
                return false;
            }
            if (!chapterId.isEmpty() && !chapterId.equals(String.valueOf(Call.optLong(v, "chapterId", 0)))) {
                return false;
            }
            if (!sectionId.isEmpty() && !sectionId.equals(String.valueOf(Call.optLong(v, "sectionId", 0)))) {
                return false;
            }
            String title = Call.optString(v, "title", "").toLowerCase(Locale.ROOT);
            for (String word : search.split("\\s+")) {
                if (!title.contains(word)) {
                    return false;
                }
            }
            return true;
        });
        int from = Math.min((page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("hasNext", to < found.size() ? 1 : 0);
        result.add("videoList", items(call, store, found.subList(from, to)));
        return Reply.ok(result);
    }

    /** The tips tab: the grade's videos grouped by subject, most viewed first. */
    static Reply wonderfulStudyVideos(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        JsonArray groups = new JsonArray();
        for (JsonObject subject : ShellEndpoints.sorted(store.select("subjects", o -> true), "id")) {
            long subjectId = subject.get("id").getAsLong();
            List<JsonObject> videos = mostViewed(store, grade, subjectId);
            if (videos.isEmpty()) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", Call.optString(subject, "name", ""));
            group.addProperty("type", String.valueOf(subjectId));
            group.add("list", items(call, store, videos));
            groups.add(group);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", false);
        result.addProperty("cursor", "");
        result.add("list", groups);
        return Reply.ok(result);
    }

    /** A page of one type's (subject's) videos of the grade, most viewed first: the list a study row's More opens. */
    static Reply someWonderfulStudyVideos(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        List<JsonObject> videos = mostViewed(store, grade, parseLong(call.optString("type", "")));
        int from = offset(call, videos.size());
        int to = Math.min(from + PAGE_SIZE, videos.size());
        return Reply.ok(cursorPage(to, videos.size(), items(call, store, videos.subList(from, to))));
    }

    /** The grade's videos of a subject, most viewed first. */
    private static List<JsonObject> mostViewed(Store store, int grade, long subjectId) {
        List<JsonObject> videos = store.select("videos", v -> Call.optLong(v, "grade", 0) == grade && Call.optLong(v, "subjectId", 0) == subjectId);
        videos.sort(Comparator.comparingLong((JsonObject v) -> Call.optLong(v, "views", 0)).reversed());
        return videos;
    }

    /** The album columns, each with its albums. */
    static Reply albums(Call call, Store store) {
        Map<Long, JsonObject> columns = new LinkedHashMap<>();
        for (JsonObject a : ShellEndpoints.sorted(store.select("albums", o -> true), "columnId")) {
            long columnId = Call.optLong(a, "columnId", 0);
            JsonObject column = columns.computeIfAbsent(columnId, k -> {
                JsonObject c = new JsonObject();
                c.addProperty("type", k);
                c.addProperty("name", Call.optString(a, "columnName", ""));
                c.add("list", new JsonArray());
                return c;
            });
            column.getAsJsonArray("list").add(album(a));
        }
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        columns.values().forEach(list::add);
        result.add("list", list);
        return Reply.ok(result);
    }

    /** A page of one column's albums; the cursor is the offset of the next page. */
    static Reply albumsAtColumn(Call call, Store store) {
        long columnId = call.optLong("columnId", 0);
        List<JsonObject> albums = store.select("albums", a -> Call.optLong(a, "columnId", 0) == columnId);
        if (albums.isEmpty()) {
            return Reply.fail(1, "no such column");
        }
        JsonArray list = new JsonArray();
        int from = offset(call, albums.size());
        int to = Math.min(from + ALBUM_PAGE, albums.size());
        for (JsonObject a : albums.subList(from, to)) {
            list.add(album(a));
        }
        return Reply.ok(cursorPage(to, albums.size(), list));
    }

    /** A page of one album's videos. */
    static Reply videosAtAlbum(Call call, Store store) {
        String albumId = call.optString("albumId", "");
        if (store.findBy("albums", "id", parseLong(albumId)) == null) {
            return Reply.fail(1, "no such album");
        }
        List<JsonObject> videos = store.select("videos", v -> albumId.equals(String.valueOf(Call.optLong(v, "albumId", 0))));
        int from = offset(call, videos.size());
        int to = Math.min(from + PAGE_SIZE, videos.size());
        return Reply.ok(cursorPage(to, videos.size(), items(call, store, videos.subList(from, to))));
    }

    /** A video with the caller's last position (ms) and its like / dislike counts. */
    static Reply videoDetail(Call call, Store store) {
        JsonObject v = video(call, store);
        if (v == null) {
            return Reply.fail(1, "no such video");
        }
        JsonObject item = item(call, store, v);
        item.addProperty("viewCount", String.valueOf(Call.optLong(v, "views", 0)));
        item.addProperty("duration", String.valueOf(Call.optLong(v, "duration", 0)));
        item.addProperty("lastPlayTime", String.valueOf(item.get("lastPlayTime").getAsLong()));
        item.addProperty("like", String.valueOf(Call.optLong(v, "likes", 0)));
        item.addProperty("disLike", String.valueOf(Call.optLong(v, "dislikes", 0)));
        return Reply.ok(item);
    }

    /** Other videos of the grade, those of the same chapter first. */
    static Reply recommendVideos(Call call, Store store) {
        JsonObject v = video(call, store);
        if (v == null) {
            return Reply.fail(1, "no such video");
        }
        long grade = Call.optLong(v, "grade", 0);
        long chapterId = Call.optLong(v, "chapterId", 0);
        List<JsonObject> others = store.select("videos", o -> o != v && Call.optLong(o, "grade", 0) == grade);
        others.sort(Comparator.comparingInt((JsonObject o) -> Call.optLong(o, "chapterId", 0) == chapterId ? 0 : 1));
        JsonObject result = item(call, store, v);
        result.addProperty("viewCount", String.valueOf(Call.optLong(v, "views", 0)));
        result.addProperty("duration", String.valueOf(Call.optLong(v, "duration", 0)));
        result.add("videoList", items(call, store, others));
        return Reply.ok(result);
    }

    /** operateType 1 sets the caller's like (or dislike) of the video, 2 takes it back; the video's count follows. */
    static Reply like(Call call, Store store, String field) {
        JsonObject v = video(call, store);
        int op = call.optInt("operateType", 0);
        if (v == null || (op != 1 && op != 2)) {
            return Reply.fail(1, v == null ? "no such video" : "operateType must be 1 or 2");
        }
        synchronized (store) {
            JsonObject mark = store.first("video_likes", o -> owns(call, o) && sameVideo(o, v));
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("uid", call.uid());
                mark.addProperty("videoId", v.get("id").getAsLong());
                mark.addProperty("like", false);
                mark.addProperty("dislike", false);
                store.insert("video_likes", mark);
            }
            boolean was = mark.get(field).getAsBoolean();
            mark.addProperty(field, op == 1);
            String count = field + "s";
            v.addProperty(count, Call.optLong(v, count, 0) + (op == 1 ? 1 : 0) - (was ? 1 : 0));
        }
        return Reply.ok();
    }

    /** A progress of -1 opens the video (one more view); any other progress, in ms, is the caller's last position. Both enter the history. */
    static Reply reportProgress(Call call, Store store) {
        JsonObject v = video(call, store);
        if (v == null) {
            return Reply.fail(1, "no such video");
        }
        long progress = call.optLong("progress", -1);
        synchronized (store) {
            JsonObject h = store.first("video_history", o -> owns(call, o) && sameVideo(o, v));
            if (h == null) {
                h = new JsonObject();
                h.addProperty("id", store.newId());
                h.addProperty("uid", call.uid());
                h.addProperty("videoId", v.get("id").getAsLong());
                h.addProperty("progress", 0);
                store.insert("video_history", h);
            }
            if (progress >= 0) {
                h.addProperty("progress", progress);
            } else {
                v.addProperty("views", Call.optLong(v, "views", 0) + 1);
            }
            h.addProperty("lastPlayDate", System.currentTimeMillis());
        }
        return Reply.ok();
    }

    static Reply reportInvalid(Call call, Store store) {
        JsonObject v = video(call, store);
        String reason = call.optString("reason", "");
        if (v == null || reason.isEmpty()) {
            return Reply.fail(1, v == null ? "no such video" : "reason missing");
        }
        JsonObject report = new JsonObject();
        report.addProperty("uid", call.uid());
        report.addProperty("videoId", v.get("id").getAsLong());
        report.addProperty("reason", reason);
        report.addProperty("time", System.currentTimeMillis());
        store.insert("invalid_video_reports", report);
        return Reply.ok();
    }

    /** The caller's history, last watched first, a page of 20. */
    static Reply videoHistory(Call call, Store store) {
        int page = Math.max(1, call.optInt("page", 1));
        List<JsonObject> rows = store.select("video_history", o -> owns(call, o));
        rows.sort(Comparator.comparingLong((JsonObject o) -> Call.optLong(o, "lastPlayDate", 0)).reversed());
        int size = 20;
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject h : rows.subList(from, to)) {
            JsonObject v = store.findBy("videos", "id", Call.optLong(h, "videoId", 0));
            JsonObject item = v == null ? new JsonObject() : item(call, store, v);
            item.addProperty("videoId", String.valueOf(Call.optLong(h, "videoId", 0)));
            item.addProperty("historyId", String.valueOf(Call.optLong(h, "id", 0)));
            item.addProperty("lastPlayTime", String.valueOf(Call.optLong(h, "progress", 0)));
            item.addProperty("lastPlayDate", Call.optLong(h, "lastPlayDate", 0));
            item.addProperty("inValid", v == null || store.first("invalid_video_reports", r -> sameVideo(r, v)) != null ? 1 : 0);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("hasNext", to < rows.size() ? 1 : 0);
        result.add("videoList", list);
        return Reply.ok(result);
    }

    /** Removes the caller's history of the comma-separated videoIds. */
    static Reply batchDeleteHistory(Call call, Store store) {
        Set<String> ids = new HashSet<>();
        for (String id : call.optString("videoIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return Reply.fail(1, "videoIds missing");
        }
        int removed = store.remove("video_history", o -> owns(call, o) && ids.contains(String.valueOf(Call.optLong(o, "videoId", 0))));
        return removed == 0 ? Reply.fail(2, "nothing to delete") : Reply.ok();
    }

    /** The videos of these sections that one player plays: direct ones (their file's URL) or YouTube ones. */
    static JsonArray sectionVideos(Call call, Store store, Collection<Long> sectionIds, boolean direct) {
        JsonArray out = new JsonArray();
        for (JsonObject v : store.select("videos", o -> sectionIds.contains(Call.optLong(o, "sectionId", 0)))) {
            String url = Call.optString(v, "url", "");
            if (direct ? !url.isEmpty() : !Call.optString(v, "youtubeId", "").isEmpty()) {
                JsonObject item = item(call, store, v);
                if (direct) {
                    item.addProperty("videoUrl", url.startsWith("/") ? call.baseUrl + url : url);
                }
                out.add(item);
            }
        }
        return out;
    }

    /** A question's videos are those of its section: commentVideos the direct ones, videoInfos the YouTube ones under chapterInfo's section. */
    static JsonObject addQuestionVideos(Call call, Store store, JsonObject item, JsonObject q) {
        List<Long> section = List.of(Call.optLong(q, "sectionId", 0));
        JsonObject info = new JsonObject();
        info.addProperty("chapterId", String.valueOf(Call.optLong(q, "chapterId", 0)));
        info.addProperty("chapterName", Call.optString(store.findBy("chapters", "id", Call.optLong(q, "chapterId", 0)), "name", ""));
        info.addProperty("sectionId", String.valueOf(section.get(0)));
        info.addProperty("sectionName", Call.optString(store.findBy("sections", "id", section.get(0)), "name", ""));
        item.add("chapterInfo", info);
        item.add("commentVideos", sectionVideos(call, store, section, true));
        item.add("videoInfos", sectionVideos(call, store, section, false));
        return item;
    }

    private static JsonArray items(Call call, Store store, List<JsonObject> videos) {
        JsonArray out = new JsonArray();
        for (JsonObject v : videos) {
            out.add(item(call, store, v));
        }
        return out;
    }

    /** A video as the app reads it; videoUrl is the YouTube id of a YouTube lesson, else the URL of its file. */
    private static JsonObject item(Call call, Store store, JsonObject v) {
        long id = v.get("id").getAsLong();
        JsonObject chapter = store.findBy("chapters", "id", Call.optLong(v, "chapterId", 0));
        JsonObject section = store.findBy("sections", "id", Call.optLong(v, "sectionId", 0));
        JsonObject seen = store.first("video_history", o -> owns(call, o) && sameVideo(o, v));
        String youtube = Call.optString(v, "youtubeId", "");
        String url = Call.optString(v, "url", "");
        JsonObject item = new JsonObject();
        item.addProperty("videoId", String.valueOf(id));
        item.addProperty("title", Call.optString(v, "title", ""));
        item.addProperty("coverUrl", Call.optString(v, "cover", ""));
        item.addProperty("videoUrl", !youtube.isEmpty() ? youtube : url.startsWith("/") ? call.baseUrl + url : url);
        item.addProperty("lastPlayTime", seen == null ? 0 : Call.optLong(seen, "progress", 0));
        item.addProperty("duration", Call.optLong(v, "duration", 0));
        item.addProperty("viewCount", Call.optLong(v, "views", 0));
        item.addProperty("chapterOrder", chapter == null ? 0 : Call.optLong(chapter, "sort", 0));
        item.addProperty("sectionOrder", section == null ? 0 : Call.optLong(section, "sort", 0));
        item.addProperty("chapterId", String.valueOf(Call.optLong(v, "chapterId", 0)));
        item.addProperty("sectionId", String.valueOf(Call.optLong(v, "sectionId", 0)));
        item.addProperty("chapter", chapter == null ? "" : Call.optString(chapter, "name", ""));
        item.addProperty("section", section == null ? "" : Call.optString(section, "name", ""));
        item.addProperty("language", Call.optString(v, "language", "en"));
        return item;
    }

    private static JsonObject album(JsonObject a) {
        JsonObject item = new JsonObject();
        item.addProperty("title", Call.optString(a, "title", ""));
        item.addProperty("albumId", String.valueOf(a.get("id").getAsLong()));
        item.addProperty("coverUrl", Call.optString(a, "cover", ""));
        return item;
    }

    private static int offset(Call call, int size) {
        return (int) Math.min(Math.max(0, parseLong(call.optString("cursor", ""))), size);
    }

    private static JsonObject cursorPage(int next, int size, JsonArray list) {
        JsonObject result = new JsonObject();
        result.addProperty("hasNext", next < size);
        result.addProperty("cursor", String.valueOf(next));
        result.add("list", list);
        return result;
    }

    private static JsonObject video(Call call, Store store) {
        return store.findBy("videos", "id", parseLong(call.optString("videoId", "")));
    }

    /** Whose the row is: the caller's uid (0 for a guest). */
    private static boolean owns(Call call, JsonObject row) {
        return Call.optLong(row, "uid", -1) == call.uid();
    }

    private static boolean sameVideo(JsonObject row, JsonObject v) {
        return Call.optLong(row, "videoId", -1) == v.get("id").getAsLong();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A mono 16-bit 8 kHz WAV of a 440 Hz tone, seconds long. */
    static byte[] tone(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        writeAscii(out, "data");
        writeInt(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            writeInt(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (char c : s.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }
}
