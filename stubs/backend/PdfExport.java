// Stand-in for the app's backend: writes the PDF of a user's chosen mistakes or notes (Apache PDFBox) and serves it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PdfExport {
    private static final float MARGIN = 50;
    private static final float FONT_SIZE = 11;
    private static final float LEADING = 16;
    private static final int LINE_CHARS = 85;

    private PdfExport() {
    }

    /**
     * questionIds are the chosen ones, or with all = 1 the ones left out of the whole book; onlyNote = 1 takes the
     * note book. Format "qqaa" puts every question before the answers, "qaqa" each answer after its question.
     */
    static Reply export(BackendServer server, Call call, Store store) throws IOException {
        String table = call.optInt("onlyNote", 0) == 1 ? "notes" : "mistakes";
        List<String> sent = MistakeEndpoints.questionIds(call.body.get("questionIds"));
        boolean all = call.optInt("all", 0) == 1;
        List<String> ids = new ArrayList<>();
        List<JsonObject> rows = store.select(table, o -> Call.optLong(o, "uid", 0) == call.uid());
        // As the book lists them: the newest first.
        Collections.reverse(rows);
        for (JsonObject row : rows) {
            String id = Call.optString(row, "questionId", "");
            if (all != sent.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            return Reply.fail(2, "no question chosen");
        }
        List<String> questions = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject item = MistakeEndpoints.quesInfo(call, store, ids.get(i));
            StringBuilder q = new StringBuilder((i + 1) + ". " + Call.optString(item, "question", ""));
            StringBuilder a = new StringBuilder((i + 1) + ". Answer:");
            for (JsonElement c : item.getAsJsonArray("choices")) {
                JsonObject choice = c.getAsJsonObject();
                q.append("\n   ").append(Call.optString(choice, "label", "")).append(") ").append(Call.optString(choice, "choice", ""));
                if (choice.get("isRight").getAsBoolean()) {
                    a.append(' ').append(Call.optString(choice, "label", ""));
                }
            }
            a.append("\n   ").append(Call.optString(item, "solution", ""));
            questions.add(q.toString());
            answers.add(a.toString());
        }
        List<String> blocks = new ArrayList<>();
        if ("qaqa".equals(call.optString("format", "qqaa"))) {
            for (int i = 0; i < questions.size(); i++) {
                blocks.add(questions.get(i));
                blocks.add(answers.get(i));
            }
        } else {
            blocks.addAll(questions);
            blocks.add("Answers");
            blocks.addAll(answers);
        }
        String key = "/files/pdf/" + store.newId() + "_" + table;
        store.putFile(key, key.substring(key.lastIndexOf('/') + 1) + ".pdf", "application/pdf",
                write("notes".equals(table) ? "My Notes" : "My Mistakes", blocks));
        JsonObject result = new JsonObject();
        result.addProperty("url", server.baseUrl() + key);
        result.addProperty("count", ids.size());
        return Reply.ok(result);
    }

    static byte[] write(String title, List<String> blocks) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        for (String block : blocks) {
            lines.add("");
            for (String paragraph : block.split("\n")) {
                String rest = plain(paragraph);
                while (rest.length() > LINE_CHARS) {
                    int cut = rest.lastIndexOf(' ', LINE_CHARS);
                    cut = cut <= 0 ? LINE_CHARS : cut;
                    lines.add(rest.substring(0, cut));
                    rest = "   " + rest.substring(cut).trim();
                }
                lines.add(rest);
            }
        }
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            int perPage = (int) ((PDRectangle.A4.getHeight() - 2 * MARGIN) / LEADING);
            for (int start = 0; start < lines.size(); start += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(font, FONT_SIZE);
                    text.setLeading(LEADING);
                    text.newLineAtOffset(MARGIN, PDRectangle.A4.getHeight() - MARGIN);
                    for (String line : lines.subList(start, Math.min(lines.size(), start + perPage))) {
                        text.showText(line);
                        text.newLine();
                    }
                    text.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** The text in the characters the standard font writes (others become '?'). */
    private static String plain(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(c >= 32 && c < 127 ? c : '?');
        }
        return b.toString();
    }
}
