/*
 * Runs a polling loop over a ProgressStep by reposting itself on that step's handler.
 */
package app.share.pdf

import com.yy.evnelor.pdf.ProgressStep

/**
 * Reports the step's progress every 500 ms and finishes once the step is done.
 */
class ProgressRunnable : Runnable {
    /**
     * Must be set before the first run, or reading it throws.
     */
    lateinit var progressStep: ProgressStep

    override fun run() {

        when {
            progressStep.state <= ProgressStep.State.NONE -> {
                return
            }
            progressStep.state == ProgressStep.State.DONE -> {
                progressStep.listener.onFinish()
                ProgressStep.resetOf(progressStep)
            }
            progressStep.state == ProgressStep.State.START -> {
                val progress = ProgressStep.incrementProgressOf(progressStep)
                progressStep.listener.onProgress(progress)
                // Only the START state reposts, so any other state ends the loop after at most one
                // callback.
                ProgressStep.getHandlerOf(progressStep).postDelayed(this, 500)
            }
        }
    }

}
