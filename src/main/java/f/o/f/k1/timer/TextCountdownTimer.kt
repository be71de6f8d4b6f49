package f.o.f.k1.timer

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Counts down from millisInFuture in steps of intervalMs and writes the listener's text for the
 * time left into the bound TextView on every tick. The view is held weakly, so a timer outliving
 * its page does not keep the page alive.
 */
class TextCountdownTimer(
    private val listener: Listener,
    millisInFuture: Long,
    intervalMs: Long
) {

    interface Listener {
        fun formatString(timeMs: Long): String
        fun onFinish(timer: TextCountdownTimer)
        fun onTick(timer: TextCountdownTimer, timeMs: Long)
    }

    private var viewRef: WeakReference<TextView>? = null
    private var running = false

    private val timer = object : CountDownTimer(millisInFuture, intervalMs) {
        override fun onTick(millisUntilFinished: Long) {
            show(millisUntilFinished)
            listener.onTick(this@TextCountdownTimer, millisUntilFinished)
        }

        override fun onFinish() {
            running = false
            show(0)
            listener.onFinish(this@TextCountdownTimer)
        }
    }

    fun bindView(view: TextView) {
        viewRef = WeakReference(view)
    }

    fun start() {
        if (running) return
        running = true
        timer.start()
    }

    fun stop() {
        running = false
        timer.cancel()
    }

    private fun show(timeMs: Long) {
        viewRef?.get()?.text = listener.formatString(timeMs)
    }

    companion object {
        /**
         * Fills format with hours, minutes and seconds of timeMs, e.g. 3725000 with "%02d:%02d:%02d"
         * gives "01:02:05". Negative times count as zero.
         */
        fun formatCountdownTime(timeMs: Long, format: String): String {
            val totalSeconds = (timeMs.coerceAtLeast(0) + 999) / 1000
            return String.format(
                Locale.US, format, totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
            )
        }
    }
}
