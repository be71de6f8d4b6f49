package app.richtext;

import android.text.Spannable;
import android.text.style.CharacterStyle;

import tv.athena.widget.richtext.RichTextFilter;

/**
 * base span filter
 */
public abstract class RichTextSpanFilter implements RichTextFilter {

    /**
     * overlapsSpan runs before the range check and may remove a span, even when the range is later
     * rejected. end is clamped to the text length. For example, with length 10, start 4 and end
     * 15, the span covers 4..10.
     */
    public void insertSpan(final Object span, final Spannable spanText, final int start, final int end, final int flags) {
        // 如果没有内容, 不处理
        if (spanText == null) {
            return;
        }

        // 如果已经有部分内容被span覆盖, 不处理
        if (overlapsSpan(spanText, start, end)) {
            return;
        }

        // 如果start大于end或超出文本长度, 不处理
        if (start > end || start > spanText.length()) {
            return;
        }

        spanText.setSpan(span, start, (end > spanText.length() ? spanText.length() : end), flags);
    }

    // 判断区间是否与已有span部分重叠; 若区间包含某span的起点, 则移除该span
    public boolean overlapsSpan(final Spannable spannable, final int start, final int end) {
        final CharacterStyle[] spans = spannable.getSpans(0, spannable.length(), CharacterStyle.class);
        for (CharacterStyle span : spans){
            final int spanStart = spannable.getSpanStart(span);
            final int spanEnd = spannable.getSpanEnd(span);
            if (((start <= spanStart) && (end > spanStart))) {
                spannable.removeSpan(span);
                return false;
            }

            if (((start > spanStart) && (start < spanEnd)) || ((end > spanStart) && (end < spanEnd))) {
                return true;
            }
        }
        return false;
    }
}
