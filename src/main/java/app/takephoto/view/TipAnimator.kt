/*
 * Turns two tip labels a quarter turn and moves them to the vertical middle beside one screen
 * edge, and back again. The second label uses a Noto Sans font loaded from assets. Each view has a
 * single ViewPropertyAnimator, so the rotation and translation calls made in one pass merge into
 * one animation.
 */
package app.takephoto.view

import android.graphics.Typeface
import android.widget.TextView
import app.evnelor.text.RuntimeContext
import app.util2.DisplayUtils
import app.util2.view.dpToPx

class TipAnimator(mTipTxt: TextView, mTipTxtHindi: TextView) {
    private val tipText: TextView = mTipTxt
    private val tipTextHindi: TextView = mTipTxtHindi

    init {
        tipTextHindi.typeface = Typeface.createFromAsset(tipTextHindi.resources.assets, "fonts/NotoSans-Regular.ttf")
    }


    //start of the animation
    fun animateTips(isPhotoHelp: Boolean) {
        // +90 turns the labels clockwise for photo help and -90 the other way. The same flag picks
        // the sign of the X shift below, so the labels head right or left.
        var rotation = if(isPhotoHelp) 90 else -90

        tipText.animate().rotation(rotation.toFloat()).start()
        tipTextHindi.animate().rotation(rotation.toFloat()).start()

        val screenHeight = DisplayUtils.getScreenHeight(RuntimeContext.appContext)
        val screenWidth = DisplayUtils.getScreenWidth(RuntimeContext.appContext)

        if (isPhotoHelp) {
            // Brings the label's vertical centre (bottom minus half its height) to half the screen
            // height. For example, a 2000 px screen, bottom 300 and height 100 give 1000 - 250 =
            // 750.
            tipText.animate().translationY((screenHeight.toFloat() / 2) - (tipText.getBottom() - (tipText.getHeight() / 2f))).start()
            // After the quarter turn the label's height lies across, so half of it is subtracted.
            // For a centred label with width 1080, 20 dp = 60 px and height 100, the shift is 540
            // - 60 - 50 = 430.
            tipText.animate().translationX((screenWidth.toFloat() / 2) - 20.dpToPx() - (tipText.getHeight() / 2f))


            tipTextHindi.animate().translationY((screenHeight.toFloat() / 2) - (tipTextHindi.getBottom() - (tipTextHindi.getHeight() / 2f))).start()
            // Uses 40 dp, so this label stops 20 dp further in from the edge than the first.
            tipTextHindi.animate().translationX((screenWidth.toFloat() / 2) - 40.dpToPx() - (tipTextHindi.getHeight() / 2f))
        } else {
            tipText.animate().translationY((screenHeight.toFloat() / 2) - (tipText.getBottom() - (tipText.getHeight() / 2f))).start()
            tipText.animate()
                .translationX(-((screenWidth.toFloat() / 2) - DisplayUtils.dpToPx(20f) - (tipText.getHeight() / 2f)))


            tipTextHindi.animate()
                .translationY((screenHeight.toFloat() / 2) - (tipTextHindi.getBottom() - (tipTextHindi.getHeight() / 2f))).start()
            tipTextHindi.animate()
                .translationX(-((screenWidth.toFloat() / 2) - 40.dpToPx() - (tipTextHindi.getHeight() / 2f)))
        }
    }

    /**
     * Animates rotation and both translations to zero from wherever the labels are, undoing either
     * direction of animateTips.
     */
    fun resetTips() {

        tipText.animate().rotation(0f).start()
        tipText.animate().translationY(0f).start()
        tipText.animate().translationX(0f).start()

        tipTextHindi.animate().rotation(0f).start()
        tipTextHindi.animate().translationY(0f).start()
        tipTextHindi.animate().translationX(0f).start()
    }
}
