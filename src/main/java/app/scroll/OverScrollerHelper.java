/*
 * Adapts an OverScroller to the ScrollHelper operations, passing position queries, flings (with
 * their overscroll distances) and forced stops straight through. Its one addition is a restart
 * flag. When a caller sets restartPending, the next computeScrollOffset advances the scroller
 * once, discards that result, and returns the result of a second step.
 */
package app.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 *  Helper for OverScroller on devices >= GINGERBREAD.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerHelper extends ScrollHelper {
    public final OverScroller scroller;

    public boolean restartPending = false;

    public OverScrollerHelper(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        // The extra step runs once for each time the flag is set, because the flag is cleared
        // immediately afterwards.
        if (restartPending) {
            scroller.computeScrollOffset();
            restartPending = false;
        }
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overx, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY,overx,overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

}
