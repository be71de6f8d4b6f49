/*
 * Builds, without starting it, an animator that counts from 0 up to a target percentage, driving a
 * label's text and alpha along with a progress bar.
 */
package app.home.render

import android.animation.ValueAnimator
import android.widget.ProgressBar
import android.widget.TextView

class ProgressAnimator(private val target: Int) {

    fun createAnimator(textView: TextView, progressBar: ProgressBar) : ValueAnimator?{
        // The duration is 10 ms per unit, so a target of 80 runs for 800 ms. The caller must start
        // the returned animator.
        val anim = ValueAnimator.ofInt(0, target).setDuration(10 * target.toLong())
        anim.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            // Alpha grows with the value but never drops below 0.1. For a target of 80, the value
            // 4 gives 0.05, which is raised to 0.1.
            textView.alpha = (value.toFloat() / target).coerceAtLeast(0.1f)
            textView.text = "$value%"
            progressBar.progress = value
        }
        return anim
    }
}
