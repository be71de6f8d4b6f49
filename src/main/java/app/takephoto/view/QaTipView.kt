/*
 * Controls the QA hint on the camera screen: a frame and a text view whose alpha animations fade
 * one in as the other fades out. Both views share one click listener. It reports a capture cancel
 * and then opens the camera example screen.
 */
package app.takephoto.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.takephoto.tracking.TakePhotoReporter
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager

class QaTipView(rootView: View) {

    private val qaFrame: FrameLayout = rootView.findViewById(R.id.frame_qa_horizontal)
    private val qaText: TextView = rootView.findViewById(R.id.tv_qa)

    fun updateQaState(isCamera: Boolean) {
        qaText.animate().alpha(0f).start()
        // Camera mode shows the frame upright; otherwise the frame is turned 180 degrees.
        qaFrame.rotation = if (isCamera) {
            0F
        } else {
            180F
        }
        qaFrame.animate().alpha(1F).start()
    }

    /**
     * Kotlin runs initializers in declaration order, so both views are already found when this
     * block runs.
     */
    init {
        qaFrame.setOnClickListener(QaClickListener)
        qaText.setOnClickListener(QaClickListener)
    }

    fun showQaText() {
        qaText.animate().alpha(1F).start()
        qaFrame.animate().alpha(0F).start()
    }

    object QaClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TakePhotoReporter.reportCaptureCancel()
            EvneLorManager.navService.startExample("camera")
        }
    }
}
