/*
 * Runs a callback once a fade-out animator ends normally, and detaches from that animator whether
 * it ends or is cancelled.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator

class FadeListener(val fadeOutAnimator: ObjectAnimator, val onEnd: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {  }

    // 不执行回调
    override fun onAnimationCancel(animation: Animator?) {
        // A cancel is followed by onAnimationEnd; clearing the listeners first keeps onEnd from
        // running.
        fadeOutAnimator.removeAllListeners()
    }

    // 正常结束
    override fun onAnimationEnd(animation: Animator?) {
        fadeOutAnimator.removeAllListeners()
        onEnd()
    }

    override fun onAnimationStart(animation: Animator?) {}
}
