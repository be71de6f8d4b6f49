/*
 * Rotates a view from startAngle by deltaAngle, 180 by default, over 200 ms and starts at once,
 * returning the running animator.
 */
package app.chapter.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * 旋转动画
 */
fun View.animateRotation(startAngle: Float, onEnd: (() -> Unit)? = null, deltaAngle: Float = 180f): ObjectAnimator? {
    // For a startAngle of 90 and the default delta, the view turns from 90 to 270.
    return ObjectAnimator.ofFloat(this, View.ROTATION, startAngle, startAngle + deltaAngle)
            .also { animator ->
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Listeners are dropped on end and on cancel, so the end callback that
                        // follows a cancel does not invoke onEnd a second time.
                        animator.removeAllListeners()
                        onEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        animator.removeAllListeners()
                        onEnd?.invoke()
                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }

                })
            }.apply { setDuration(200L).start() }
}
