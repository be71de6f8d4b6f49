/*
 * Adapts a plain Scroller to the ScrollHelper operations, forwarding each query, fling and forced
 * stop to it.
 */
package app.scroll;

import android.content.Context;
import android.widget.Scroller;

/**
 *  fallback ScrollHelper delegating to classic Scroller if OverScroller is not available.
 */
public class ScrollerHelper extends ScrollHelper {
    public final Scroller scroller;

    public ScrollerHelper(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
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
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
                      int maxY,int overx, int overY) {
        // Scroller has no overscroll support, so overx and overY are accepted only to match the
        // shared signature and are dropped. The fling stops at the min and max bounds.
        scroller.fling(startX, startY, velocityX,velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

}
