/*
 * This OverScroller wrapper drops the parent's restart step: computeScrollOffset advances the
 * scroller exactly once and ignores restartPending.
 */
package app.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * helper for OverScroller on devices >= ICE_CREAM_SANDWICH
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class OverScrollerHelperV14 extends OverScrollerHelper{
    public OverScrollerHelperV14(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

}
