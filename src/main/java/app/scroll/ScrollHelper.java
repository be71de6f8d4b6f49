package app.scroll;

/**
 * Common face of the scroll helpers, so a caller drives a fling the same way whether it runs on
 * OverScroller or on the classic Scroller.
 */
public abstract class ScrollHelper {

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract boolean isFinished();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                               int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);
}
