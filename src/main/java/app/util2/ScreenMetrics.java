/*
 * Caches display metrics for the application context in a lazily created singleton, and locks or
 * unlocks activity orientation. getInstance builds the instance once and calls init, which stores
 * the density and the short and long screen sides; the dp and scaling helpers read those fields.
 * If appContext is null on that first call, init leaves every field at zero, and getInstance never
 * re-initialises the instance.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Surface;

import app.evnelor.text.RuntimeContext;
import app.evnelor.text.util.log.Logger;

public final class ScreenMetrics {

    public static ScreenMetrics instance;

    public DisplayMetrics displayMetrics;
    public float density = 0.0f;
    public int shortSide = 0;
    public int longSide = 0;

    /**
     * When locking, the current Surface rotation maps to a fixed requested orientation: 0 to
     * landscape, 90 to reverse portrait, 180 to reverse landscape and 270 to portrait. Other
     * values leave the request unchanged, and the method returns true in every case.
     */
    public static boolean lockOrientation(Activity context, int rotation, boolean isLockOrientation) {
        Logger.info("ScreenUtils",  "lock screen, rotation: %d, is lock: %b", rotation, isLockOrientation);
        if (!isLockOrientation) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    context.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    context.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    context.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    context.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        }
        return true;
    }

    public static ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
            instance.init(RuntimeContext.appContext);
        }
        return instance;
    }

    public static int getOrientation() {
        return RuntimeContext.appContext.getResources().getConfiguration().orientation;
    }

    /**
     * Rounds to the nearest int: density 2.75 with 10 dp gives 27.5 + 0.5, so 28. Before init,
     * density is 0, so the result is 0.
     */
    public int dpToPx(int dp) {
        return (int) (density * dp + 0.5f);
    }

    public int dpToPx(float dp) {
        return (int) (density * dp + 0.5f);
    }

    public int getLongSide() {
        return longSide;
    }

    public int getShortSide() {
        return shortSide;
    }

    public int scaleToLongSide(float ratio) {
        // Truncates the result: a 2340 long side gives 1170 at ratio 0.5 and 779 at ratio 0.333.
        return (int) (getLongSide() * ratio);
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }

        displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        // The sides come from min and max, so they are the same in portrait and landscape:
        // 1080x2340 gives a short side of 1080 and a long side of 2340.
        shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public DisplayMetrics getDisplayMetrics2() {
        return displayMetrics;
    }

}
