/*
 * Runs 150 ms alpha animations that show or hide a view; the fade-out callback runs only when the
 * animation finishes without being cancelled.
 */
package app.doubt.list.item2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class ViewFader {

    fun fadeIn(elementsView: View) {
        // Resetting alpha first makes every fade-in start fully transparent, even on a view that
        // is already showing.
        elementsView.alpha = 0f
        ObjectAnimator.ofFloat(elementsView, View.ALPHA, 0f, 1f).apply {
            duration = 150
            start()
        }
    }

    fun fadeOut(elementsView: View, onEnd: () -> Unit) {
        val fadeOutAnim =
                ObjectAnimator.ofFloat(elementsView, View.ALPHA, elementsView.alpha, 0f).apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            removeAllListeners()
                            onEnd()
                        }

                        // Removing the listeners here means the end callback that follows a cancel
                        // finds none, so onEnd is skipped.
                        override fun onAnimationCancel(animation: Animator?) {
                            removeAllListeners()
                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }
                    })
                    duration = 150
                }
        fadeOutAnim.start()
    }
}
