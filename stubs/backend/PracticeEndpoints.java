// Stand-in for the app's backend: the practice endpoints (subject, chapter and section progress, level mode, achievement).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import evnelor.config.ApiPaths;

/**
 * Every submitted answer is stored in the table "practice_answers" ({practiceId, uid, questionId, choice, right,
 * useTime, time}) and marked against the key of questions.json; a practice ("practices": {practiceId, uid, kind,
 * sectionId, chapterId, subjectId, grade, ...}) keeps no counters: progress, levels and reports are computed from
 * its stored answers. The static helpers (mark, answersOf, levelState, ...) serve later groups too.
 */
final class PracticeEndpoints {
    /** Questions per level of a section. */
    static final int LEVEL_SIZE = 2;

    private PracticeEndpoints() {
    }

    static void install(BackendServer server) {
        server.route(ApiPaths.GET_SUBJECT_PROGRESS, PracticeEndpoints::subjectProgress);
        server.route(ApiPaths.GET_CHAPTER_PROGRESS, PracticeEndpoints::chapterProgress);
        server.route(ApiPaths.GET_SECTION_PROGRESS, PracticeEndpoints::sectionProgress);
        server.route(ApiPaths.GET_REAL_QUES_AND_QUIZ_PROGRESS, PracticeEndpoints::realQuesAndQuizProgress);
        server.route(ApiPaths.GET_SUBMIT_AND_GET_NEXT_QUES, PracticeEndpoints::submitAndGetNextQues);
        server.route(ApiPaths.GET_ACHIEVEMENT, PracticeEndpoints::achievement);
        server.route(ApiPaths.GET_NEXT_SECTION, PracticeEndpoints::nextSection);
        server.route(ApiPaths.CONTINUE_DAYS, PracticeEndpoints::continueDays);
        server.route(ApiPaths.GEN_PRACTICE_BOOK, PracticeEndpoints::genPracticeBook);
        server.route(ApiPaths.RE_PRACTICE, PracticeEndpoints::rePractice);
        server.route(ApiPaths.SUBMIT_PRACTICE_BOOK, PracticeEndpoints::submitPracticeBook);
        server.route(ApiPaths.GET_PRACTICE_BOOK, PracticeEndpoints::practiceBook);
        server.route(ApiPaths.RECOMMEND_QUES_LIST, PracticeEndpoints::recommendQuesList);
        server.route(ApiPaths.RECOMMEND_QUES_BOOK, PracticeEndpoints::practiceBook);
        server.route(ApiPaths.CHAPTER_QUES_LIST, PracticeEndpoints::chapterQuesList);
        server.route(ApiPaths.REAL_EXAM_PAPER_QUES_LIST, PracticeEndpoints::examPaperQuesList);
        server.route(ApiPaths.QUES_DETAIL, PracticeEndpoints::quesDetail);
        server.route(ApiPaths.SAVE_CHAPTER_QUES_PROGRESS, PracticeEndpoints::saveProgress);
        server.route(ApiPaths.SAVE_EXAM_PAPER_PROGRESS, PracticeEndpoints::saveProgress);
        server.route(ApiPaths.GET_REAL_EXAM_LIST, PracticeEndpoints::realExamList);
        server.route(ApiPaths.REAL_EXAM_SUBJECT_LIST, PracticeEndpoints::realExamSubjectList);
        server.route(ApiPaths.GET_REAL_EXAM_PAPER_LIST, PracticeEndpoints::realExamPaperList);
        server.route(ApiPaths.GET_USER_EXAM_PAPER_LIST, PracticeEndpoints::userExamPaperList);
    }

    // ---- marking and stored answers (shared) ----

    /** A choice such as "B" or "C,A" against the key "B" / "A,C": letters compared in any order, case and spaces ignored. */
    static boolean mark(JsonObject question, String choice) {
        return question != null && choice != null && letters(choice).equals(letters(Call.optString(question, "answer", "")))
                && !letters(choice).isEmpty();
    }

    private static String letters(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.toUpperCase().split("[,\\s]+")) {
            if (!p.isEmpty()) {
                out.add(p);
            }
        }
        out.sort(null);
        return String.join(",", out);
    }

    /** Stores one answer of a practice, marked against the stored key; returns the stored row. */
    static JsonObject storeAnswer(Store store, String practiceId, long uid, JsonObject question, String choice, long useTime) {
        JsonObject row = new JsonObject();
        row.addProperty("practiceId", practiceId);
        row.addProperty("uid", uid);
        row.addProperty("questionId", Call.optLong(question, "id", 0));
        row.addProperty("choice", choice == null ? "" : choice);
        row.addProperty("right", mark(question, choice));
        row.addProperty("useTime", useTime);
        row.addProperty("time", System.currentTimeMillis());
        store.insert("practice_answers", row);
        return row;
    }

    static List<JsonObject> answersOf(Store store, String practiceId) {
        return store.select("practice_answers", a -> practiceId.equals(Call.optString(a, "practiceId", "")));
    }

    static JsonObject question(Store store, long id) {
        return store.findBy("questions", "id", id);
    }

    static List<JsonObject> sectionQuestions(Store store, long sectionId) {
        return ShellEndpoints.sorted(store.select("questions", q -> Call.optLong(q, "sectionId", 0) == sectionId), "id");
    }

    static List<JsonObject> chapterQuestions(Store store, long chapterId) {
        return ShellEndpoints.sorted(store.select("questions", q -> Call.optLong(q, "chapterId", 0) == chapterId), "id");
    }

    static JsonObject practice(Store store, String practiceId) {
        return store.findBy("practices", "practiceId", practiceId);
    }

    /** The caller's latest practice of a kind matching field = value, or null. */
    static JsonObject latestPractice(Store store, long uid, String kind, String field, long value) {
        JsonObject latest = null;
        for (JsonObject p : store.select("practices", p -> Call.optLong(p, "uid", -1) == uid
                && kind.equals(Call.optString(p, "kind", "")) && Call.optLong(p, field, 0) == value)) {
            if (latest == null || Call.optLong(p, "createTime", 0) >= Call.optLong(latest, "createTime", 0)) {
                latest = p;
            }
        }
        return latest;
    }

    static JsonObject newPractice(Store store, long uid, String kind, JsonObject about) {
        JsonObject p = about == null ? new JsonObject() : about.deepCopy();
        p.addProperty("practiceId", kind + "-" + store.newId());
        p.addProperty("uid", uid);
        p.addProperty("kind", kind);
        p.addProperty("createTime", System.currentTimeMillis());
        store.insert("practices", p);
        return p;
    }

    static int rightCount(List<JsonObject> answers) {
        int n = 0;
        for (JsonObject a : answers) {
            if (a.get("right").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    static long totalTime(List<JsonObject> answers) {
        long total = 0;
        for (JsonObject a : answers) {
            total += Call.optLong(a, "useTime", 0);
        }
        return total;
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    // ---- level mode ----

    /** Where a section practice stands, computed from its stored answers. */
    static final class LevelState {
        int totalLevel;
        /** 1-based; totalLevel when completed. */
        int curLevel;
        /** Questions of curLevel answered right. */
        int positionInLevel;
        int quesNum;
        boolean completed;
        /** The question to show next, null when completed. */
        JsonObject next;

        int curLevelProgress() {
            return completed ? 100 : percent(positionInLevel, quesNum);
        }

        int levelUpNum() {
            return completed ? 0 : quesNum - positionInLevel;
        }

        /** 0 not started, 1 completed, 2 in progress. */
        int status(int answered) {
            return completed ? 1 : answered == 0 ? 0 : 2;
        }
    }

    /**
     * A level is the next LEVEL_SIZE questions of the section; it is passed when each of its questions has a right
     * answer. The next question is the first of the current level not yet right, after the last one answered.
     */
    static LevelState levelState(List<JsonObject> questions, List<JsonObject> answers) {
        Set<Long> right = new HashSet<>();
        long lastAnswered = -1;
        for (JsonObject a : answers) {
            if (a.get("right").getAsBoolean()) {
                right.add(Call.optLong(a, "questionId", 0));
            }
            lastAnswered = Call.optLong(a, "questionId", 0);
        }
        LevelState s = new LevelState();
        s.totalLevel = Math.max(1, (questions.size() + LEVEL_SIZE - 1) / LEVEL_SIZE);
        s.completed = true;
        for (int level = 1; level <= s.totalLevel; level++) {
            List<JsonObject> inLevel = questions.subList(Math.min(questions.size(), (level - 1) * LEVEL_SIZE),
                    Math.min(questions.size(), level * LEVEL_SIZE));
            int done = 0;
            for (JsonObject q : inLevel) {
                if (right.contains(Call.optLong(q, "id", 0))) {
                    done++;
                }
            }
            s.curLevel = level;
            s.quesNum = inLevel.size();
            s.positionInLevel = done;
            if (done < inLevel.size()) {
                s.completed = false;
                int start = 0;
                for (int i = 0; i < inLevel.size(); i++) {
                    if (Call.optLong(inLevel.get(i), "id", 0) == lastAnswered) {
                        start = i + 1;
                    }
                }
                for (int i = 0; i < inLevel.size() && s.next == null; i++) {
                    JsonObject q = inLevel.get((start + i) % inLevel.size());
                    if (!right.contains(Call.optLong(q, "id", 0))) {
                        s.next = q;
                    }
                }
                break;
            }
        }
        return s;
    }

    /** A question in the app's form (QAItem): choices labelled A, B, ...; answers holds the keyed options; its section's videos. */
    static JsonObject qaItem(Call call, Store store, JsonObject q) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(Call.optLong(q, "id", 0));
        o.addProperty("questionId", id);
        o.addProperty("question", Call.optString(q, "content", ""));
        o.addProperty("solution", Call.optString(q, "analysis", ""));
        o.addProperty("questionStyle", String.valueOf(Call.optLong(q, "type", 1)));
        o.addProperty("practice", true);
        JsonArray choices = new JsonArray();
        JsonArray answers = new JsonArray();
        Set<String> key = new HashSet<>(List.of(letters(Call.optString(q, "answer", "")).split(",")));
        JsonArray options = q.has("options") ? q.getAsJsonArray("options") : new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            String label = String.valueOf((char) ('A' + i));
            JsonObject c = new JsonObject();
            c.addProperty("choice_id", id + label);
            c.addProperty("label", label);
            c.addProperty("choice", options.get(i).getAsString());
            c.addProperty("isRight", key.contains(label));
            choices.add(c);
            if (key.contains(label)) {
                answers.add(c.deepCopy());
            }
        }
        o.add("choices", choices);
        o.add("answers", answers);
        return VideoEndpoints.addQuestionVideos(call, store, o, q);
    }

    /**
     * operType 0 starts (or resumes) the caller's practice of a section, 1 picks a practice up by its id, 2 submits
     * one answer and answers the next question; toast says whether it was right, levelUp when a level was passed,
     * isEnd (and a medal) when the last one was.
     */
    static Reply submitAndGetNextQues(Call call, Store store) {
        long uid = call.uid();
        int operType = call.optInt("operType", -1);
        JsonObject practice;
        Boolean right = null;
        int levelBefore = 0;
        synchronized (store) {
            if (operType == 0) {
                long sectionId = call.optLong("sectionId", 0);
                JsonObject section = store.findBy("sections", "id", sectionId);
                if (section == null) {
                    return Reply.fail(2001, "section " + call.optString("sectionId", "") + " not found");
                }
                practice = latestPractice(store, uid, "section", "sectionId", sectionId);
                if (practice == null || levelState(sectionQuestions(store, sectionId), answersOf(store, Call.optString(practice, "practiceId", ""))).completed) {
                    JsonObject about = new JsonObject();
                    JsonObject chapter = store.findBy("chapters", "id", Call.optLong(section, "chapterId", 0));
                    about.addProperty("sectionId", sectionId);
                    about.addProperty("chapterId", Call.optLong(section, "chapterId", 0));
                    about.addProperty("subjectId", Call.optLong(chapter, "subjectId", call.optLong("subjectId", 0)));
                    about.addProperty("grade", Call.optLong(chapter, "grade", call.optLong("grade", 0)));
                    practice = newPractice(store, uid, "section", about);
                }
            } else {
                practice = practice(store, call.optString("practiceId", ""));
                if (practice == null) {
                    return Reply.fail(2002, "practice " + call.optString("practiceId", "") + " not found");
                }
            }
            String practiceId = Call.optString(practice, "practiceId", "");
            List<JsonObject> questions = sectionQuestions(store, Call.optLong(practice, "sectionId", 0));
            if (operType == 2) {
                JsonObject answer = call.obj("answer");
                JsonObject content = answer == null ? null : answer.getAsJsonObject("content");
                long quesId = Call.optLong(answer, "questionId", call.optLong("quesId", 0));
                JsonObject question = question(store, quesId);
                if (question == null || Call.optLong(question, "sectionId", 0) != Call.optLong(practice, "sectionId", -1)) {
                    return Reply.fail(2003, "question " + quesId + " is not in this practice");
                }
                LevelState before = levelState(questions, answersOf(store, practiceId));
                if (before.completed) {
                    return Reply.fail(2012, "practice already completed");
                }
                levelBefore = before.curLevel;
                right = storeAnswer(store, practiceId, uid, question, Call.optString(content, "choice", ""),
                        call.optLong("useTime", 0)).get("right").getAsBoolean();
            }
            List<JsonObject> answers = answersOf(store, practiceId);
            LevelState state = levelState(questions, answers);
            JsonObject result = new JsonObject();
            result.addProperty("practiceId", practiceId);
            result.addProperty("toast", right == null ? "" : right ? "Correct!" : "Not quite: the answer is "
                    + Call.optString(question(store, Call.optLong(answers.get(answers.size() - 1), "questionId", 0)), "answer", ""));
            result.addProperty("toastType", right == null ? 0 : right ? 1 : 2);
            result.addProperty("levelUp", right != null && !state.completed && state.curLevel > levelBefore);
            result.addProperty("isEnd", state.completed);
            result.addProperty("topLevel", state.totalLevel);
            if (state.completed && right != null) {
                JsonObject medal = new JsonObject();
                JsonObject section = store.findBy("sections", "id", Call.optLong(practice, "sectionId", 0));
                medal.addProperty("medalUrl", call.baseUrl + "/medal/section/" + Call.optLong(practice, "sectionId", 0) + ".png");
                medal.addProperty("time", System.currentTimeMillis());
                medal.addProperty("description", "Completed " + Call.optString(section, "name", "the section"));
                medal.addProperty("seriesName", "Section master");
                result.add("medal", medal);
            } else {
                result.add("medal", JsonNull.INSTANCE);
            }
            JsonObject next = new JsonObject();
            next.add("question", state.next == null ? JsonNull.INSTANCE : qaItem(call, store, state.next));
            next.addProperty("curLevel", state.curLevel);
            next.addProperty("quesNum", state.quesNum);
            next.addProperty("positionInLevel", state.positionInLevel);
            result.add("nextQues", next);
            return Reply.ok(result);
        }
    }

    // ---- progress ----

    /** The caller's section row: status, level and its progress, time and accuracy, from the latest practice. */
    static JsonObject sectionInfo(Store store, long uid, JsonObject section) {
        long sectionId = Call.optLong(section, "id", 0);
        JsonObject p = latestPractice(store, uid, "section", "sectionId", sectionId);
        List<JsonObject> answers = p == null ? new ArrayList<>() : answersOf(store, Call.optString(p, "practiceId", ""));
        LevelState s = levelState(sectionQuestions(store, sectionId), answers);
        JsonObject o = new JsonObject();
        o.addProperty("sectionId", String.valueOf(sectionId));
        o.addProperty("sectionName", Call.optString(section, "name", ""));
        o.addProperty("practiceId", p == null ? "" : Call.optString(p, "practiceId", ""));
        o.addProperty("curLevel", s.curLevel);
        o.addProperty("totalLevel", s.totalLevel);
        o.addProperty("curLevelProgress", s.curLevelProgress());
        o.addProperty("levelUpNum", s.levelUpNum());
        o.addProperty("costTime", totalTime(answers));
        o.addProperty("accuracyRate", percent(rightCount(answers), answers.size()));
        o.addProperty("status", s.status(answers.size()));
        return o;
    }

    static List<JsonObject> chapterSections(Store store, long chapterId) {
        return ShellEndpoints.sorted(store.select("sections", s -> Call.optLong(s, "chapterId", 0) == chapterId), "sort");
    }

    static List<JsonObject> gradeChapters(Store store, long subjectId, int grade) {
        return ShellEndpoints.sorted(store.select("chapters", c -> Call.optLong(c, "subjectId", 0) == subjectId
                && Call.optLong(c, "grade", 0) == grade), "sort");
    }

    /** The latest section practice of the caller among the sections, or null. */
    static JsonObject lastSectionPractice(Store store, long uid, List<JsonObject> sections) {
        JsonObject last = null;
        for (JsonObject s : sections) {
            JsonObject p = latestPractice(store, uid, "section", "sectionId", Call.optLong(s, "id", 0));
            if (p != null && (last == null || Call.optLong(p, "createTime", 0) >= Call.optLong(last, "createTime", 0))) {
                last = p;
            }
        }
        return last;
    }

    static Reply subjectProgress(Call call, Store store) {
        int grade = call.optInt("classId", 0);
        if (grade <= 0) {
            return Reply.fail(1, "classId missing");
        }
        long uid = call.uid();
        JsonArray subjects = new JsonArray();
        List<JsonObject> started = new ArrayList<>();
        for (JsonObject subject : ShellEndpoints.sorted(store.select("subjects", o -> ShellEndpoints.inGrade(o, grade)), "id")) {
            List<JsonObject> chapters = gradeChapters(store, Call.optLong(subject, "id", 0), grade);
            List<JsonObject> sections = new ArrayList<>();
            for (JsonObject c : chapters) {
                sections.addAll(chapterSections(store, Call.optLong(c, "id", 0)));
            }
            int completed = 0;
            for (JsonObject s : sections) {
                JsonObject info = sectionInfo(store, uid, s);
                if (info.get("status").getAsInt() == 1) {
                    completed++;
                }
                if (info.get("status").getAsInt() != 0) {
                    info.addProperty("subjectId", Call.optLong(subject, "id", 0));
                    info.addProperty("createTime", Call.optLong(practice(store, info.get("practiceId").getAsString()), "createTime", 0));
                    started.add(info);
                }
            }
            JsonObject last = lastSectionPractice(store, uid, sections);
            JsonObject item = new JsonObject();
            item.addProperty("subjectId", Call.optLong(subject, "id", 0));
            item.addProperty("progress", percent(completed, sections.size()));
            item.addProperty("chaptersNum", chapters.size());
            item.addProperty("lastPracticeId", last == null ? "" : Call.optString(last, "practiceId", ""));
            item.addProperty("disable", chapters.isEmpty());
            subjects.add(item);
        }
        started.sort((a, b) -> Long.compare(Call.optLong(b, "createTime", 0), Call.optLong(a, "createTime", 0)));
        JsonArray history = new JsonArray();
        for (JsonObject info : started.subList(0, Math.min(3, started.size()))) {
            JsonObject h = new JsonObject();
            for (String f : new String[]{"practiceId", "subjectId", "sectionName", "curLevel", "levelUpNum", "totalLevel", "curLevelProgress"}) {
                h.add(f, info.get(f));
            }
            history.add(h);
        }
        JsonObject result = new JsonObject();
        result.add("subjectProgressList", subjects);
        result.add("historyPracticeList", history);
        return subjects.size() == 0 ? Reply.of(1, "no subjects for class " + grade, result) : Reply.ok(result);
    }

    static Reply chapterProgress(Call call, Store store) {
        long subjectId = call.optLong("subjectId", 0);
        int grade = call.optInt("classId", 0);
        if (subjectId <= 0 || grade <= 0) {
            return Reply.fail(1, "subjectId and classId needed");
        }
        long uid = call.uid();
        JsonArray list = new JsonArray();
        for (JsonObject c : gradeChapters(store, subjectId, grade)) {
            List<JsonObject> sections = chapterSections(store, Call.optLong(c, "id", 0));
            int completed = 0;
            for (JsonObject s : sections) {
                if (sectionInfo(store, uid, s).get("status").getAsInt() == 1) {
                    completed++;
                }
            }
            JsonObject last = lastSectionPractice(store, uid, sections);
            JsonObject o = new JsonObject();
            o.addProperty("chapterId", String.valueOf(Call.optLong(c, "id", 0)));
            o.addProperty("chapterName", Call.optString(c, "name", ""));
            o.addProperty("sectionCompletedNum", completed);
            o.addProperty("sectionTotalNum", sections.size());
            o.addProperty("lastPracticeId", last == null ? "" : Call.optString(last, "practiceId", ""));
            o.addProperty("grade", grade);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("chapterNum", list.size());
        result.add("chapterProgressList", list);
        return Reply.ok(result);
    }

    static Reply sectionProgress(Call call, Store store) {
        long chapterId = call.optLong("chapterId", 0);
        if (store.findBy("chapters", "id", chapterId) == null) {
            return Reply.fail(1, "chapter " + call.optString("chapterId", "") + " not found");
        }
        long uid = call.uid();
        JsonArray list = new JsonArray();
        int completed = 0;
        for (JsonObject s : chapterSections(store, chapterId)) {
            JsonObject info = sectionInfo(store, uid, s);
            if (info.get("status").getAsInt() == 1) {
                completed++;
            }
            list.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("sectionNum", list.size());
        result.addProperty("sectionCompletedNum", completed);
        result.add("sectionProgressList", list);
        return Reply.ok(result);
    }

    /** The chapter's exam questions (browse progress) and its timed quiz (latest quiz practice). */
    static Reply realQuesAndQuizProgress(Call call, Store store) {
        long chapterId = call.optLong("chapterId", 0);
        if (store.findBy("chapters", "id", chapterId) == null) {
            return Reply.fail(1, "chapter " + call.optString("chapterId", "") + " not found");
        }
        long uid = call.uid();
        int total = chapterQuestions(store, chapterId).size();
        JsonObject browse = latestPractice(store, uid, "browse", "chapterId", chapterId);
        JsonObject real = new JsonObject();
        real.addProperty("practiceId", browse == null ? "" : Call.optString(browse, "practiceId", ""));
        real.addProperty("curPos", browse == null ? 0 : Call.optLong(browse, "curPos", 0));
        real.addProperty("totalNum", total);
        real.addProperty("canUse", total > 0);
        JsonObject quiz = latestPractice(store, uid, "quiz", "chapterId", chapterId);
        List<JsonObject> answers = quiz == null ? new ArrayList<>() : answersOf(store, Call.optString(quiz, "practiceId", ""));
        JsonObject q = new JsonObject();
        q.addProperty("practiceId", quiz == null ? "" : Call.optString(quiz, "practiceId", ""));
        q.addProperty("accuracyRate", percent(rightCount(answers), answers.size()));
        q.addProperty("totalTime", quiz == null ? 0 : Call.optLong(quiz, "useTime", totalTime(answers)));
        q.addProperty("status", quiz == null ? 0 : Call.optLong(quiz, "isEnd", 0) == 1 ? 1 : 2);
        JsonObject result = new JsonObject();
        result.add("realQuesProgress", real);
        result.add("quizProgress", q);
        return Reply.ok(result);
    }

    // ---- section result ----

    static Reply achievement(Call call, Store store) {
        JsonObject p = practice(store, call.optString("practiceId", ""));
        if (p == null) {
            return Reply.fail(1, "practice " + call.optString("practiceId", "") + " not found");
        }
        long sectionId = Call.optLong(p, "sectionId", 0);
        JsonObject section = store.findBy("sections", "id", sectionId);
        List<JsonObject> questions = sectionQuestions(store, sectionId);
        List<JsonObject> answers = answersOf(store, Call.optString(p, "practiceId", ""));
        LevelState s = levelState(questions, answers);
        JsonObject o = new JsonObject();
        o.addProperty("sectionId", String.valueOf(sectionId));
        o.addProperty("sectionName", Call.optString(section, "name", ""));
        o.addProperty("chapterId", String.valueOf(Call.optLong(p, "chapterId", 0)));
        o.addProperty("subjectId", Call.optLong(p, "subjectId", 0));
        o.addProperty("curLevel", s.curLevel);
        o.addProperty("totalLevel", s.totalLevel);
        o.addProperty("curLevelProgress", s.curLevelProgress());
        o.addProperty("levelUpNum", s.levelUpNum());
        o.addProperty("status", s.status(answers.size()));
        o.addProperty("totalTime", totalTime(answers));
        o.addProperty("totalQuesNum", answers.size());
        o.addProperty("correctQuesNum", rightCount(answers));
        JsonArray levels = new JsonArray();
        for (int level = 1; level <= s.totalLevel; level++) {
            Set<Long> ids = new HashSet<>();
            for (JsonObject q : questions.subList(Math.min(questions.size(), (level - 1) * LEVEL_SIZE), Math.min(questions.size(), level * LEVEL_SIZE))) {
                ids.add(Call.optLong(q, "id", 0));
            }
            int correct = 0;
            int total = 0;
            for (JsonObject a : answers) {
                if (ids.contains(Call.optLong(a, "questionId", 0))) {
                    total++;
                    correct += a.get("right").getAsBoolean() ? 1 : 0;
                }
            }
            JsonObject l = new JsonObject();
            l.addProperty("subSectionId", sectionId + "-" + level);
            l.addProperty("subSectionName", "Level " + level);
            l.addProperty("correctNum", correct);
            l.addProperty("totalNum", total);
            levels.add(l);
        }
        o.add("subSectionAccuracyList", levels);
        JsonArray details = new JsonArray();
        for (JsonObject a : answers) {
            JsonObject d = new JsonObject();
            JsonObject q = new JsonObject();
            q.addProperty("questionId", String.valueOf(Call.optLong(a, "questionId", 0)));
            d.add("question", q);
            d.addProperty("isRight", a.get("right").getAsBoolean() ? 1 : 0);
            d.addProperty("userAnswer", Call.optString(a, "choice", ""));
            d.addProperty("userChoice", Call.optString(a, "choice", ""));
            details.add(d);
        }
        o.add("practiceDetails", details);
        o.add("commentVideos", VideoEndpoints.sectionVideos(call, store, List.of(sectionId), true));
        return Reply.ok(o);
    }

    /** The section after this one in its chapter, else the first of the next chapter of the subject and grade. */
    static Reply nextSection(Call call, Store store) {
        long chapterId = call.optLong("chapterId", 0);
        long sectionId = call.optLong("sectionId", 0);
        JsonObject chapter = store.findBy("chapters", "id", chapterId);
        if (chapter == null) {
            return Reply.fail(1, "chapter " + call.optString("chapterId", "") + " not found");
        }
        List<JsonObject> order = new ArrayList<>();
        for (JsonObject c : gradeChapters(store, Call.optLong(chapter, "subjectId", 0), (int) Call.optLong(chapter, "grade", 0))) {
            order.addAll(chapterSections(store, Call.optLong(c, "id", 0)));
        }
        JsonObject next = null;
        for (int i = 0; i < order.size() - 1 && next == null; i++) {
            if (Call.optLong(order.get(i), "id", 0) == sectionId) {
                next = order.get(i + 1);
            }
        }
        JsonObject o = new JsonObject();
        if (next == null) {
            o.addProperty("chapterId", "");
            o.addProperty("sectionId", "");
            o.addProperty("status", 0);
            return Reply.ok(o);
        }
        JsonObject info = sectionInfo(store, call.uid(), next);
        o.addProperty("chapterId", String.valueOf(Call.optLong(next, "chapterId", 0)));
        o.addProperty("sectionId", String.valueOf(Call.optLong(next, "id", 0)));
        o.add("practiceId", info.get("practiceId").getAsString().isEmpty() ? JsonNull.INSTANCE : info.get("practiceId"));
        o.addProperty("status", info.get("status").getAsInt());
        return Reply.ok(o);
    }

    /** Days in a row, up to today (UTC), on which the caller stored an answer. */
    static Reply continueDays(Call call, Store store) {
        long uid = call.uid();
        Set<LocalDate> days = new HashSet<>();
        long last = 0;
        for (JsonObject a : store.select("practice_answers", a -> Call.optLong(a, "uid", -1) == uid)) {
            long time = Call.optLong(a, "time", 0);
            days.add(java.time.Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC).toLocalDate());
            last = Math.max(last, time);
        }
        int n = 0;
        for (LocalDate d = LocalDate.now(ZoneOffset.UTC); days.contains(d); d = d.minusDays(1)) {
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("continueDays", n);
        o.addProperty("continueDaysToast", n == 0 ? "Practise today to start a streak" : "You have practised " + n + (n == 1 ? " day" : " days") + " in a row");
        o.addProperty("updateTime", last);
        return Reply.ok(o);
    }

    // ---- practice books (the timed chapter quiz) ----

    /** The question ids a practice book holds, in order. */
    static List<Long> bookQuestionIds(JsonObject practice) {
        List<Long> ids = new ArrayList<>();
        if (practice != null && practice.has("questionIds")) {
            for (JsonElement e : practice.getAsJsonArray("questionIds")) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    /** The last stored answer of each question of a practice (a question answered again keeps its latest answer). */
    static JsonObject latestAnswers(Store store, String practiceId) {
        JsonObject byQuestion = new JsonObject();
        for (JsonObject a : answersOf(store, practiceId)) {
            byQuestion.add(String.valueOf(Call.optLong(a, "questionId", 0)), a);
        }
        return byQuestion;
    }

    /** Each question of the book with the caller's stored choice and its mark. */
    static JsonArray bookDatas(Call call, Store store, JsonObject practice) {
        JsonObject answers = latestAnswers(store, Call.optString(practice, "practiceId", ""));
        JsonArray datas = new JsonArray();
        for (long id : bookQuestionIds(practice)) {
            JsonObject a = answers.has(String.valueOf(id)) ? answers.getAsJsonObject(String.valueOf(id)) : null;
            JsonObject d = new JsonObject();
            d.add("question", MistakeEndpoints.addMine(store, Call.optLong(practice, "uid", 0), String.valueOf(id), qaItem(call, store, question(store, id))));
            d.addProperty("questionId", String.valueOf(id));
            d.addProperty("isRight", a == null ? 0 : a.get("right").getAsBoolean() ? 1 : -1);
            d.addProperty("userAnswer", a == null ? "" : Call.optString(a, "choice", ""));
            d.addProperty("userChoice", a == null ? "" : Call.optString(a, "choice", ""));
            datas.add(d);
        }
        return datas;
    }

    /**
     * A new book of the caller: type 3 holds every question of the chapter named in relationData, type 2 (daily
     * practice) those of the section named in subSectionId (today's one of DailyEndpoints when none is named), type 1
     * (similar questions) those of the section of questionId, less that question and the ids of filterIds, type 0
     * the caller's mistake book ("mistakes", latest first). At most ten questions.
     */
    static Reply genPracticeBook(Call call, Store store) {
        int type = call.optInt("type", 0);
        List<JsonObject> questions;
        String kind;
        JsonObject about = new JsonObject();
        if (type == 3) {
            kind = "quiz";
            questions = chapterQuestions(store, call.optLong("relationData", 0));
            about.addProperty("chapterId", call.optLong("relationData", 0));
        } else if (type == 2) {
            kind = "daily";
            long sectionId = call.optString("subSectionId", "").isEmpty()
                    ? Call.optLong(DailyEndpoints.todaysSection(store, call.uid(), ShellEndpoints.grade(call, store)), "id", 0)
                    : call.optLong("subSectionId", 0);
            questions = sectionQuestions(store, sectionId);
            about.addProperty("sectionId", sectionId);
            about.addProperty("chapterId", Call.optLong(store.findBy("sections", "id", sectionId), "chapterId", 0));
        } else if (type == 1) {
            kind = "similar";
            JsonObject asked = question(store, call.optLong("questionId", 0));
            Set<String> left = new HashSet<>();
            left.add(call.optString("questionId", ""));
            if (call.has("filterIds")) {
                call.body.getAsJsonArray("filterIds").forEach(e -> left.add(e.getAsString()));
            }
            questions = sectionQuestions(store, Call.optLong(asked, "sectionId", -1));
            questions.removeIf(q -> left.contains(String.valueOf(Call.optLong(q, "id", 0))));
            about.addProperty("chapterId", Call.optLong(asked, "chapterId", 0));
        } else if (type == 0) {
            kind = "mistakes";
            questions = new ArrayList<>();
            List<JsonObject> mistakes = store.select("mistakes", m -> Call.optLong(m, "uid", -1) == call.uid());
            mistakes.sort((a, b) -> Long.compare(Call.optLong(b, "time", 0), Call.optLong(a, "time", 0)));
            for (JsonObject m : mistakes) {
                JsonObject q = question(store, Call.optLong(m, "questionId", 0));
                if (q != null) {
                    questions.add(q);
                }
            }
            about.addProperty("chapterId", questions.isEmpty() ? 0 : Call.optLong(questions.get(0), "chapterId", 0));
        } else {
            return Reply.fail(2006, "practice book type " + type + " is not served here");
        }
        JsonObject chapter = store.findBy("chapters", "id", Call.optLong(about, "chapterId", 0));
        if (chapter == null || questions.isEmpty()) {
            return Reply.fail(2007, "no questions for this practice");
        }
        about.addProperty("subjectId", Call.optLong(chapter, "subjectId", 0));
        about.addProperty("grade", Call.optLong(chapter, "grade", 0));
        // The type its report shows: a chapter quiz reports as 4 (the app's startDailyReport(4, ...)).
        about.addProperty("type", type == 3 ? 4 : type);
        JsonArray ids = new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonObject q : questions.subList(0, Math.min(10, questions.size()))) {
            ids.add(Call.optLong(q, "id", 0));
            items.add(qaItem(call, store, q));
        }
        about.add("questionIds", ids);
        about.addProperty("progress", 0);
        about.addProperty("useTime", 0);
        about.addProperty("isEnd", 0);
        JsonObject p = newPractice(store, call.uid(), kind, about);
        JsonObject result = new JsonObject();
        result.addProperty("practiceId", Call.optString(p, "practiceId", ""));
        result.addProperty("progress", 0);
        result.addProperty("totalTime", 0);
        result.add("questions", items);
        return Reply.ok(result);
    }

    /**
     * The personalised practice of the link's practiceId: made on first asking from the questions of the grade the
     * caller has not yet answered right (those answered wrong first), at most ten; asked again, the same book.
     */
    static Reply recommendQuesList(Call call, Store store) {
        synchronized (store) {
            String asked = call.optString("practiceId", "");
            JsonObject p = practice(store, asked);
            if (p == null) {
                int grade = ShellEndpoints.grade(call, store);
                List<JsonObject> mine = store.select("practice_answers", a -> Call.optLong(a, "uid", -1) == call.uid());
                Set<Long> right = new HashSet<>();
                Set<Long> wrong = new HashSet<>();
                for (JsonObject a : mine) {
                    (a.get("right").getAsBoolean() ? right : wrong).add(Call.optLong(a, "questionId", 0));
                }
                List<JsonObject> questions = ShellEndpoints.sorted(store.select("questions", q -> Call.optLong(q, "grade", 0) == grade
                        && !right.contains(Call.optLong(q, "id", 0))), "id");
                questions.sort((a, b) -> Boolean.compare(!wrong.contains(Call.optLong(a, "id", 0)), !wrong.contains(Call.optLong(b, "id", 0))));
                if (questions.isEmpty()) {
                    return Reply.fail(2007, "no questions to recommend");
                }
                JsonObject about = new JsonObject();
                JsonArray ids = new JsonArray();
                questions.subList(0, Math.min(10, questions.size())).forEach(q -> ids.add(Call.optLong(q, "id", 0)));
                about.add("questionIds", ids);
                about.addProperty("grade", grade);
                p = newPractice(store, call.uid(), "personalize", about);
                if (!asked.isEmpty()) {
                    p.addProperty("practiceId", asked);
                }
            }
            JsonArray items = new JsonArray();
            bookQuestionIds(p).forEach(id -> items.add(qaItem(call, store, question(store, id))));
            JsonObject result = new JsonObject();
            result.addProperty("practiceId", Call.optString(p, "practiceId", ""));
            result.add("questions", items);
            return Reply.ok(result);
        }
    }

    /** A started book again: its questions with the stored choices, the saved position and time. */
    static Reply rePractice(Call call, Store store) {
        JsonObject p = practice(store, call.optString("practiceId", ""));
        if (p == null || !p.has("questionIds")) {
            return Reply.fail(2006, "practice " + call.optString("practiceId", "") + " not found");
        }
        JsonObject result = new JsonObject();
        result.addProperty("practiceId", Call.optString(p, "practiceId", ""));
        result.addProperty("progress", Call.optLong(p, "progress", 0));
        result.addProperty("totalTime", Call.optLong(p, "useTime", 0));
        result.add("datas", bookDatas(call, store, p));
        return Reply.ok(result);
    }

    /** Stores the book's answers (marked against the key), its position and time; isEnd closes it. */
    static Reply submitPracticeBook(Call call, Store store) {
        synchronized (store) {
            JsonObject p = practice(store, call.optString("practiceId", ""));
            if (p == null || !p.has("questionIds")) {
                return Reply.fail(2006, "practice " + call.optString("practiceId", "") + " not found");
            }
            if (Call.optLong(p, "isEnd", 0) == 1) {
                return Reply.fail(2008, "this practice was already submitted");
            }
            String practiceId = Call.optString(p, "practiceId", "");
            List<Long> ids = bookQuestionIds(p);
            JsonArray answers = call.has("answers") ? call.body.getAsJsonArray("answers") : new JsonArray();
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                long quesId = Call.optLong(a, "questionId", 0);
                if (!ids.contains(quesId)) {
                    continue;
                }
                store.remove("practice_answers", r -> practiceId.equals(Call.optString(r, "practiceId", "")) && Call.optLong(r, "questionId", 0) == quesId);
                storeAnswer(store, practiceId, call.uid(), question(store, quesId), Call.optString(a.getAsJsonObject("content"), "choice", ""), 0);
            }
            p.addProperty("progress", call.optLong("progress", 0));
            p.addProperty("useTime", call.optLong("useTime", 0));
            p.addProperty("isEnd", "true".equals(call.optString("isEnd", "false")) ? 1 : 0);
            p.addProperty("updateTime", System.currentTimeMillis());
            JsonObject result = new JsonObject();
            result.addProperty("practiceId", practiceId);
            result.addProperty("rights", rightCount(answersOf(store, practiceId)));
            result.addProperty("total", ids.size());
            if (Call.optLong(p, "isEnd", 0) == 1) {
                ReviewEndpoints.award(store, p, result.get("rights").getAsInt());
            }
            return Reply.ok(result);
        }
    }

    /** The report of a book: right answers out of its questions, time, and each question with the stored choice. */
    static Reply practiceBook(Call call, Store store) {
        JsonObject p = practice(store, call.optString("practiceId", ""));
        if (p == null || !p.has("questionIds")) {
            return Reply.fail(1, "practice " + call.optString("practiceId", "") + " not found");
        }
        String practiceId = Call.optString(p, "practiceId", "");
        JsonObject result = new JsonObject();
        result.addProperty("practiceId", practiceId);
        result.addProperty("type", Call.optLong(p, "type", 4));
        result.addProperty("startTime", String.valueOf(Call.optLong(p, "createTime", 0)));
        result.addProperty("totalTime", Call.optLong(p, "useTime", 0));
        int rights = 0;
        JsonObject latest = latestAnswers(store, practiceId);
        for (String k : latest.keySet()) {
            rights += latest.getAsJsonObject(k).get("right").getAsBoolean() ? 1 : 0;
        }
        result.addProperty("rights", rights);
        result.addProperty("total", bookQuestionIds(p).size());
        result.add("datas", bookDatas(call, store, p));
        ReviewEndpoints.prize(p, result);
        analysis(call, store, p, latest, result);
        return Reply.ok(result);
    }

    /**
     * A report's analysis by the sections of its questions, each with the caller's right answers out of its
     * questions: as sub-sections on a report of type 3, else as knowledge points with their YouTube videos (the app
     * reads one or the other by the type). The sections answered wrongly give the weak-point (YouTube) and comment
     * (direct) videos.
     */
    static void analysis(Call call, Store store, JsonObject practice, JsonObject latest, JsonObject result) {
        Map<Long, int[]> counts = new LinkedHashMap<>();
        Set<Long> weak = new LinkedHashSet<>();
        for (long id : bookQuestionIds(practice)) {
            long sectionId = Call.optLong(question(store, id), "sectionId", 0);
            JsonObject a = latest.getAsJsonObject(String.valueOf(id));
            int[] rightAndTotal = counts.computeIfAbsent(sectionId, k -> new int[2]);
            rightAndTotal[1]++;
            if (a != null && a.get("right").getAsBoolean()) {
                rightAndTotal[0]++;
            } else if (a != null) {
                weak.add(sectionId);
            }
        }
        JsonArray subSections = new JsonArray();
        JsonArray knowledge = new JsonArray();
        counts.forEach((sectionId, rightAndTotal) -> {
            JsonObject s = new JsonObject();
            s.addProperty("id", String.valueOf(sectionId));
            s.addProperty("name", Call.optString(store.findBy("sections", "id", sectionId), "name", ""));
            JsonObject k = s.deepCopy();
            s.addProperty("correctNum", rightAndTotal[0]);
            s.addProperty("totalNum", rightAndTotal[1]);
            subSections.add(s);
            k.addProperty("accuracyRate", percent(rightAndTotal[0], rightAndTotal[1]));
            k.add("videoInfos", VideoEndpoints.sectionVideos(call, store, List.of(sectionId), false));
            knowledge.add(k);
        });
        boolean bySubSection = Call.optLong(practice, "type", 4) == 3;
        result.add("subSectionInfos", bySubSection ? subSections : new JsonArray());
        result.add("knowledgeInfos", bySubSection ? new JsonArray() : knowledge);
        result.add("weakPointVideos", VideoEndpoints.sectionVideos(call, store, weak, false));
        result.add("commentVideos", VideoEndpoints.sectionVideos(call, store, weak, true));
    }

    // ---- browse mode (a chapter's exam questions, a past paper) ----

    static Reply chapterQuesList(Call call, Store store) {
        long chapterId = call.optLong("chapterId", 0);
        if (store.findBy("chapters", "id", chapterId) == null) {
            return Reply.fail(1, "chapter " + call.optString("chapterId", "") + " not found");
        }
        List<Long> ids = new ArrayList<>();
        for (JsonObject q : chapterQuestions(store, chapterId)) {
            ids.add(Call.optLong(q, "id", 0));
        }
        return browseList(call, store, "browse", "chapterId", chapterId, ids, "Chapter question ");
    }

    static Reply examPaperQuesList(Call call, Store store) {
        JsonObject paper = store.findBy("papers", "id", call.optLong("examPaperId", 0));
        if (paper == null) {
            return Reply.fail(1, "paper " + call.optString("examPaperId", "") + " not found");
        }
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("questionIds")) {
            ids.add(e.getAsLong());
        }
        return browseList(call, store, "paper", "examPaperId", Call.optLong(paper, "id", 0), ids, Call.optString(paper, "title", "") + " Q");
    }

    /** The caller's browse practice of a chapter or paper (made on first use): the question list, the asked one in full, the saved time. */
    private static Reply browseList(Call call, Store store, String kind, String field, long value, List<Long> ids, String info) {
        if (ids.isEmpty()) {
            return Reply.fail(2, "no questions");
        }
        JsonObject p;
        synchronized (store) {
            p = practice(store, call.optString("practiceId", ""));
            if (p == null || !kind.equals(Call.optString(p, "kind", "")) || Call.optLong(p, "uid", -1) != call.uid()) {
                p = latestPractice(store, call.uid(), kind, field, value);
            }
            if (p == null) {
                JsonObject about = new JsonObject();
                about.addProperty(field, value);
                about.addProperty("curPos", 0);
                about.addProperty("useTime", 0);
                p = newPractice(store, call.uid(), kind, about);
            }
        }
        int pos = (int) Math.max(0, Math.min(ids.size() - 1, call.optLong("curProgress", 0)));
        JsonArray brief = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject q = question(store, ids.get(i));
            JsonObject b = new JsonObject();
            b.addProperty("quesId", String.valueOf(ids.get(i)));
            b.addProperty("quesNo", String.valueOf(i + 1));
            b.addProperty("quesDesc", Call.optString(q, "content", ""));
            b.addProperty("paperinfo", info + (i + 1));
            brief.add(b);
        }
        JsonObject result = new JsonObject();
        result.addProperty("practiceId", Call.optString(p, "practiceId", ""));
        result.addProperty("totalTime", Call.optLong(p, "useTime", 0));
        result.addProperty("totalNum", ids.size());
        result.add("curQues", qaItem(call, store, question(store, ids.get(pos))));
        result.add("realQuesBriefInfoList", brief);
        return Reply.ok(result);
    }

    /** The questions named in questionIds ("301,302"), in that order, unknown ids left out, with the caller's book mark and note. */
    static Reply quesDetail(Call call, Store store) {
        JsonArray out = new JsonArray();
        for (String id : call.optString("questionIds", "").split(",")) {
            JsonObject q = id.trim().matches("\\d+") ? question(store, Long.parseLong(id.trim())) : null;
            if (q != null) {
                out.add(MistakeEndpoints.addMine(store, call.uid(), id.trim(), qaItem(call, store, q)));
            }
        }
        return out.size() == 0 ? Reply.fail(1, "no such question") : Reply.ok(out);
    }

    /** Saves where the caller is in a browse practice (0-based curProgress; curPos counts the questions reached) and the time spent. */
    static Reply saveProgress(Call call, Store store) {
        synchronized (store) {
            JsonObject p = practice(store, call.optString("practiceId", ""));
            if (p == null || !p.has("curPos")) {
                return Reply.fail(1, "practice " + call.optString("practiceId", "") + " not found");
            }
            p.addProperty("curPos", call.optLong("curProgress", 0) + 1);
            p.addProperty("useTime", call.optLong("totalTime", 0));
            p.addProperty("createTime", System.currentTimeMillis());
            return Reply.ok();
        }
    }

    // ---- past papers ----

    static int examType(JsonObject paper) {
        return (int) Call.optLong(paper, "examType", 1);
    }

    static List<JsonObject> gradePapers(Store store, int grade) {
        return ShellEndpoints.sorted(store.select("papers", o -> Call.optLong(o, "grade", 0) == grade), "id");
    }

    /** How many papers each exam type has for the grade. */
    static Reply realExamList(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        java.util.TreeMap<Integer, Integer> counts = new java.util.TreeMap<>();
        for (JsonObject paper : gradePapers(store, grade)) {
            counts.merge(examType(paper), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        counts.forEach((type, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("examType", type);
            o.addProperty("total", n);
            out.add(o);
        });
        return Reply.ok(out);
    }

    /** The subject ids that have papers of the exam type and grade. */
    static Reply realExamSubjectList(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        int type = call.optInt("examType", 1);
        java.util.TreeSet<Long> ids = new java.util.TreeSet<>();
        for (JsonObject paper : gradePapers(store, grade)) {
            if (examType(paper) == type) {
                ids.add(Call.optLong(paper, "subjectId", 0));
            }
        }
        JsonArray out = new JsonArray();
        ids.forEach(out::add);
        return Reply.ok(out);
    }

    /** A paper as the list shows it, with the caller's browse progress. */
    static JsonObject paperInfo(Store store, long uid, JsonObject paper) {
        JsonObject p = latestPractice(store, uid, "paper", "examPaperId", Call.optLong(paper, "id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("examPaperId", Call.optLong(paper, "id", 0));
        o.addProperty("examTitle", Call.optString(paper, "title", ""));
        o.addProperty("grade", Call.optLong(paper, "grade", 0));
        o.addProperty("subjectId", Call.optLong(paper, "subjectId", 0));
        o.addProperty("examType", examType(paper));
        o.addProperty("practiceId", p == null ? "" : Call.optString(p, "practiceId", ""));
        o.addProperty("curProgress", p == null ? 0 : Call.optLong(p, "curPos", 0));
        o.addProperty("totalNum", paper.getAsJsonArray("questionIds").size());
        return o;
    }

    /** Papers of a subject, exam type and grade, newest year first, limit a page from the cursor (an offset). */
    static Reply realExamPaperList(Call call, Store store) {
        int grade = ShellEndpoints.grade(call, store);
        long subjectId = call.optLong("subjectId", 0);
        int type = call.optInt("examType", 1);
        List<JsonObject> papers = store.select("papers", o -> Call.optLong(o, "grade", 0) == grade
                && Call.optLong(o, "subjectId", 0) == subjectId && examType(o) == type);
        papers.sort((a, b) -> Long.compare(Call.optLong(b, "year", 0), Call.optLong(a, "year", 0)));
        int from = (int) Math.min(papers.size(), Math.max(0, call.optLong("cursor", 0)));
        int limit = call.optInt("limit", 10) <= 0 ? 10 : call.optInt("limit", 10);
        int to = Math.min(papers.size(), from + limit);
        JsonArray out = new JsonArray();
        for (JsonObject paper : papers.subList(from, to)) {
            out.add(paperInfo(store, call.uid(), paper));
        }
        JsonObject result = new JsonObject();
        result.addProperty("cursor", String.valueOf(to));
        result.addProperty("hasNext", to < papers.size() ? 1 : 0);
        result.add("result", out);
        return Reply.ok(result);
    }

    /** The papers the caller has browsed, latest first. */
    static Reply userExamPaperList(Call call, Store store) {
        long uid = call.uid();
        List<JsonObject> started = store.select("practices", p -> Call.optLong(p, "uid", -1) == uid && "paper".equals(Call.optString(p, "kind", "")));
        started.sort((a, b) -> Long.compare(Call.optLong(b, "createTime", 0), Call.optLong(a, "createTime", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject p : started) {
            JsonObject paper = store.findBy("papers", "id", Call.optLong(p, "examPaperId", 0));
            if (paper != null) {
                out.add(paperInfo(store, uid, paper));
            }
        }
        return Reply.ok(out);
    }
}
