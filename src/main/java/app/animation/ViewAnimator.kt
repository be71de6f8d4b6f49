/*
 * Fades a view over 200 ms: fadeIn goes from fully transparent to opaque, and fadeOutAndThen goes
 * from the view's current alpha to zero, running the callback through FadeListener.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

class ViewAnimator {

    fun fadeIn(elementsView: View) {
        elementsView.alpha = 0f   // 一开始把alpha设置为0，也就是完全隐藏
        ObjectAnimator.ofFloat(elementsView, View.ALPHA, 0f, 1f)
                .setDuration(200)
                .start()
    }

    fun fadeOutAndThen(elementsView: View, onEnd: () -> Unit) {
        // Starting at the current alpha avoids a visible jump.
        val fadeOutAnimator = ObjectAnimator.ofFloat(elementsView, View.ALPHA, elementsView.alpha, 0f);
        fadeOutAnimator.addListener(FadeListener(fadeOutAnimator, onEnd))
        fadeOutAnimator
                .setDuration(200)
                .start()
    }

}
