/*
 * Formats dates and durations. SimpleDateFormat instances are cached per pattern in formatCache,
 * but only for main-thread callers, because neither SimpleDateFormat nor HashMap is thread-safe;
 * other threads get a new formatter on each call. The two duration formatters produce the same
 * [h:]mm:ss shape from long and int milliseconds.
 */
package app.util2;

import android.os.Looper;

import com.yy.evnelor.framework.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.evnelor.text.RuntimeContext;

public final class DateUtils {

    public static HashMap<String, SimpleDateFormat> formatCache;

    // The relative-time strings are loaded at class load but not kept.
    static {
        RuntimeContext.appContext.getString(R.string.day_ago);
        RuntimeContext.appContext.getString(R.string.weeks_ago);
        RuntimeContext.appContext.getString(R.string.months_ago);
        RuntimeContext.appContext.getString(R.string.years_ago);
        RuntimeContext.appContext.getString(R.string.Today);
        formatCache = new HashMap<String, SimpleDateFormat>();
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat formatter = getDateFormat(format);
        String result = "";
        try {
            // Any formatting failure, such as a null date, yields an empty string.
            result = formatter.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    public static SimpleDateFormat getDateFormat(String format) {
        // Off the main looper, including threads with no looper, a fresh formatter is returned so
        // no instance is shared.
        if(Looper.myLooper() != Looper.getMainLooper()) {
            return new SimpleDateFormat(format);
        }

        SimpleDateFormat formatter = formatCache.get(format);
        if(formatter == null) {
            formatter = new SimpleDateFormat(format);
            formatCache.put(format, formatter);
        }
        return formatter;
    }

    /**
     * Hours appear only when nonzero and are not padded. For example, 3,725,000 ms is 3725 s, or 1
     * h 2 min 5 s, giving "1:02:05", while 65,000 ms gives "01:05".
     */
    public static String formatDuration(long millis) {
        StringBuilder sb = new StringBuilder();
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;

        if(hours > 0) {
            sb.append(hours).append(":");
        }

        if(minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");

        if(seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);

        return sb.toString();
    }

    public static String formatMillis(int millis){
        // Zero or negative input returns "00:00" at once; formatDuration has no such check.
        if(millis <= 0)
            return "00:00";

        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        minutes = minutes % 60;
        seconds = seconds % 60;
        String sHours = hours > 0 ? (String.valueOf(hours) + ":") : "";
        String sMinutes = minutes >= 10 ? String.valueOf(minutes) + ":" : "0" + String.valueOf(minutes) + ":";
        String sSeconds = seconds >= 10 ? String.valueOf(seconds) : "0"+ String.valueOf(seconds);

        return sHours + sMinutes + sSeconds;
    }

}
