// Stand-in for the JLaTeXMath Android port's AjLatexMath: sets up the served ru.noties JLaTeXMath and holds the render bounds.
package org.scilab.forge.jlatexmath.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import ru.noties.jlatexmath.JLatexMathAndroid;

public final class AjLatexMath {

    /** Widest formula bitmap, in px. */
    public static int MAX_WIDTH;
    public static int MAX_HEIGHT;
    /** MAX_WIDTH already leaves a 60dp margin; these leave 100dp and 80dp. */
    public static int WIDTH_100_MARGIN;
    public static int WIDTH_80_MARGIN;

    private static Context context;
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        setMaxWidthAndHeight(metrics.widthPixels - dp(60, metrics), metrics.heightPixels);
    }

    private AjLatexMath() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        JLatexMathAndroid.init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static void setMaxWidthAndHeight(int maxWidth, int maxHeight) {
        DisplayMetrics metrics = context != null
                ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        MAX_WIDTH = maxWidth;
        MAX_HEIGHT = maxHeight;
        WIDTH_100_MARGIN = maxWidth - dp(40, metrics);
        WIDTH_80_MARGIN = maxWidth - dp(20, metrics);
    }

    /**
     * The space a text line of this size (px) leaves above the next one.
     */
    public static float getLeading(float textSize) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return Math.max(0f, p.getFontSpacing() - textSize);
    }

    /** Paint shared by the boxes that draw straight on the Canvas. */
    public static Paint getPaint() {
        return paint;
    }

    static float spToPx(float sp) {
        DisplayMetrics metrics = context != null
                ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    private static int dp(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
