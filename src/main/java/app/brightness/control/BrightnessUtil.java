/*
 * Reads the system brightness settings as a 0–1 fraction, and sets or clears a per-window
 * brightness override on an activity. getCurrentBrightness chooses its source from the brightness
 * mode. In automatic mode it maps the auto-adjustment value; otherwise it scales the manual level.
 */
package app.brightness.control;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

import app.evnelor.text.util.log.Logger;

/**
 * 调节App里的亮度
 */
public class BrightnessUtil {

    public static void setWindowBrightness(Activity activity, float percent) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Zero or less, including the -1 that resetWindowBrightness passes, becomes
        // BRIGHTNESS_OVERRIDE_NONE, so the window follows the system level again.
        lp.screenBrightness = percent <= 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : percent;
        activity.getWindow().setAttributes(lp);
    }


    public static void resetWindowBrightness(Activity activity) {
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }



    public static float getCurrentBrightness(Activity activity) {
        float percent;
        //自动调节亮度
        if (isAutoBrightness(activity)) {
            percent = getAutoBrightnessAdjust(activity);
        } else {
            percent = getSystemBrightness(activity);
        }
        return percent;
    }


    public static float getSystemBrightness(Activity activity) {
        ContentResolver cr = activity.getContentResolver();
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Throwable e) {
            Logger.error("BrightnessUtil", e);
        }
        // The manual setting is divided by 255, so 128 gives about 0.5. A failed read is logged
        // and yields 0.
        return (float) brightness / 255.0F;
    }


    /**
     * 判断是否开启了自动亮度调节
     */
    public static boolean isAutoBrightness(Activity activity) {
        boolean autoBrightness = false;
        try {
            autoBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Throwable e) {
            Logger.error("BrightnessUtil", e);
        }
        return autoBrightness;
    }



    /**
     * 获取光感的百分比
     */
    public static float getAutoBrightnessAdjust(Activity activity) {
        ContentResolver cr = activity.getContentResolver();
        float adj = 0;
        try {
            adj = Settings.System.getFloat(cr, "screen_auto_brightness_adj");
        } catch (Throwable e) {
        }
        // Shifts the value by one and halves it, so -1 maps to 0, 0 to 0.5 and 1 to 1. A failed
        // read leaves 0 and yields 0.5.
        return (adj + 1) / 2;
    }
}
