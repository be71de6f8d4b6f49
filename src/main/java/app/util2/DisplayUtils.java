/*
 * Converts dp to pixels and reads the default display's size. The Context form scales by
 * densityDpi / 160, so at 480 dpi 10 dp becomes 30 px. The one-argument form applies this to
 * RuntimeContext.appContext and rounds to the nearest int.
 */
package app.util2;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.evnelor.text.RuntimeContext;

public class DisplayUtils {

    public static float dpToPx(float dp, Context context) {
        if (context == null) {
            // Without a context the dp value is returned unscaled.
            return dp;
        }

        int densityDpi;
        try {
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        } catch (Exception e) {
            Log.e("ResolutionUtils", "Empty Catch on convertDpToPixel", e);
            // -1 signals failure; the rounding overload turns it into 0, since (int)(-0.5) is 0.
            return -1;
        }

        return dp * (densityDpi / 160f);
    }

    public static int dpToPx(float dp) {
        try {
            float pixelsFloat = dpToPx(dp, RuntimeContext.appContext);
            return (int) (pixelsFloat + 0.5);
        }
        catch (Exception e) {
            Log.e("ResolutionUtils", "Empty Catch on convertDpToPixel", e);
        }

        return -1;
    }

    public static Point getRealSize(Context context, @Nullable Point outSize) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills the caller's Point when one is given, so it can be reused; otherwise a new one is
        // allocated.
        Point size = outSize;
        if (size == null) {
            size = new Point();
        }
        Display display = wm.getDefaultDisplay();
        // Display.getSize does not exist before API 13, so the older width and height getters are
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    /**
     * Each call allocates a Point and queries the display again.
     */
    public static int getScreenHeight(Context context) {
        return getRealSize(context, null).y;
    }

    public static int getScreenWidth(Context context) {
        return getRealSize(context, null).x;
    }

}
