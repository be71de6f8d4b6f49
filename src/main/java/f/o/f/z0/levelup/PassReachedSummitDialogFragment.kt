/*
 * Shows a full-screen dialog with a tip message and one acknowledge button, and colours a fixed
 * time text inside the message. The companion show drops calls that come within 100 ms of the last
 * accepted one. It passes the message and the label as string arguments and keeps the callback in
 * a field. After the view is created, setupViews fills the texts, wires the button to dismiss and
 * then call the callback, and positions and starts the image animation once layout is done.
 */
package f.o.f.z0.levelup

import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.util2.ResourceUtils
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import kotlinx.android.synthetic.main.pass_reached_summit_dialog_layout.*

class PassReachedSummitDialogFragment : AbstractDialogFragment() {

    private var okCallBack: (() -> Unit)? = null


    companion object {
        private const val KEY_MSG = "PASS_MSG_BUNDLE"
        private const val KEY_OK = "PASS_OK_STR"
        /**
         * Uptime of the last accepted show, shared by every caller in the process. It starts at 0,
         * so the first call passes once uptime exceeds 100 ms.
         */
        private var lastShowTime = 0L

        /**
         * The default message and label are resolved through ResourceUtils on each call that omits
         * them.
         */
        fun show(
            fm: FragmentManager,
            msg: String = ResourceUtils.getString(R.string.pass_summit_tip),
            okStr: String = ResourceUtils.getString(R.string.Got_it),
            okCallBack: () -> Unit
        ) {
            // ignore repeated calls within 100 ms
            if (SystemClock.uptimeMillis() - lastShowTime < 100) {
                return
            }
            // Only accepted calls update this value. With calls at 1000, 1060 and 1120 ms, the
            // first is shown, the second is dropped (60 ms later) and the third is shown (120 ms
            // after 1000).
            lastShowTime = SystemClock.uptimeMillis()

            PassReachedSummitDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MSG, msg)
                    putString(KEY_OK, okStr)
                }

                setOkCallBack(okCallBack)
            }.show(fm, "PassReachedSummitDialogFragment")
        }
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isFullScreen() = true

    fun setOkCallBack(callback: () -> Unit) {
        okCallBack = callback
    }

    private fun setupViews() {
        val passGotIt = passDialogGotIt
        passGotIt.text = arguments?.getString(KEY_OK)
        passGotIt.setOnClickListener {
            dismiss()
            okCallBack?.invoke()
        }
        val completeTv = completedTip

        val msg = arguments?.getString(KEY_MSG)
        // Only the first occurrence is coloured, and the span length of 6 covers exactly "8:35pm".
        // For "Opens at 8:35pm", indexOf returns 9, so the span runs from 9 to 15.
        if (msg != null && msg.contains("8:35pm")) {
            val span = ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_ff7738))
            val spannable = SpannableStringBuilder(msg)
            val startPos = msg.indexOf("8:35pm")
            spannable.setSpan(span,startPos,startPos + 6,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            completeTv.text = spannable
        }else{
            // A null message leaves the tip TextView empty.
            completeTv.text = msg
        }

        // Posting waits for layout, so the container's top is measured before the image margin is
        // set to top minus dpToPx(100). The cast requires a FrameLayout parent.
        passSingelCompletedConstra.post {
            completedSingleSvgImg.run {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = passSingelCompletedConstra.top - dpToPx(100)
                layoutParams = params
            }
            completedSingleSvgImg.startAnimation()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pass_reached_summit_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling turned off, the dialog closes only through its button, which always
        // calls okCallBack.
        isCancelable = false
       setupViews()
    }
}
