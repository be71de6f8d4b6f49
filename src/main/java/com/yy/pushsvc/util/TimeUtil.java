package com.yy.pushsvc.util;

import java.util.Calendar;

public class TimeUtil {
    /**
     * Minutes from now until the next time the clock shows hour:minute (today or tomorrow).
     */
    public static long calculateSchedulerDelay(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return (next.getTimeInMillis() - now.getTimeInMillis()) / 60000L;
    }
}
