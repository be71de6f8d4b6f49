/*
 * Holds one activity window's brightness as a fraction and changes it through BrightnessUtil. The
 * constructor seeds the level from system settings. adjustBrightness adds a step and setBrightness
 * clamps and applies it. resetBrightness returns control to the system and stores -1, so the next
 * adjustment rereads the system level first.
 */
package app.brightness.control;

import android.app.Activity;

public class BrightnessController {

    public float originalBrightness;
    public float currentBrightness;

    public BrightnessController(Activity activity) {
        this.originalBrightness = BrightnessUtil.getCurrentBrightness(activity);
        this.currentBrightness = originalBrightness;
    }



    public void setBrightness(Activity activity, float percent) {
        if (percent > 1.0f) {
            percent = 1.0f;
        }
        // The 0.01 floor keeps the value positive, because BrightnessUtil treats zero or less as
        // no override.
        if (percent < 0.01f) {
            percent = 0.01f;
        }
        BrightnessUtil.setWindowBrightness(activity, percent);
        currentBrightness = percent;
    }

    /**
     * 调节亮度
     * @param activity
     * @param delta 亮度的比例变化最低值（+-）
     */
    public void adjustBrightness(Activity activity, int delta) {
        //转成百分值
        if (currentBrightness == -1) {
            //当前页面为系统亮度
            currentBrightness = BrightnessUtil.getCurrentBrightness(activity);
        }
        // A delta of 50 adds 0.1, so 0.5 becomes 0.6.
        currentBrightness += (float) delta / 500;
        setBrightness(activity, currentBrightness);
    }



    public float getBrightness() {
        return currentBrightness;
    }

    /**
     * 恢复亮度
     */
    public void resetBrightness(Activity activity) {
        BrightnessUtil.resetWindowBrightness(activity);
        currentBrightness = -1;
    }


}
