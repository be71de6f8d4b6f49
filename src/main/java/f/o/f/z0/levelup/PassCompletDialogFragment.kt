/*
 * Shows a full-screen dialog for a completed pass, with a message, an OK button, a cancel button
 * and a close button. The companion show keeps the two callbacks in fields and puts three string
 * resource ids into the arguments, under the keys below. When the view is created, setupViews
 * copies those ids into the views, wires the buttons to dismiss and then call a callback, and
 * positions and starts the image animation. onDestroyView stops that animation.
 */
package f.o.f.z0.levelup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.util2.view.dpToPx
import com.yy.login.R as LoginR
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import kotlinx.android.synthetic.main.pass_completed_dialog_layout.*

class PassCompletDialogFragment : AbstractDialogFragment() {

    private var okCallBack: (() -> Unit)? = null
    private var cancelCallBack: (() -> Unit)? = null


    companion object {

        /**
         * The callbacks are set before show, so they are already in place when setupViews wires
         * the buttons. The resource ids default to the standard message and button labels.
         */
        fun show(
                fm: FragmentManager,
                msgRes: Int = R.string.pass_complet_msg,
                okRes: Int = R.string.go,
                cancelRes: Int = LoginR.string.cancel,
                okCallBack: () -> Unit,
                cancelCallBack: () -> Unit
        ) {
            PassCompletDialogFragment().apply {
                setOkCallBack(okCallBack)
                setCancelCallBack(cancelCallBack)
            }.apply {
                arguments = Bundle().apply {
                    putInt(KEY_MSG, msgRes)
                    putInt(KEY_CANCEL, cancelRes)
                    putInt(KEY_OK, okRes)
                }
            }.show(fm, "PassCompletDialogFragment")
        }

        /**
         * show writes the string resource ids under these keys, and setupViews reads them back
         * with the same keys.
         */
        private const val  KEY_MSG = "KEY_MSG"
        private const val  KEY_CANCEL = "CANCEL_STR"
        private const val  KEY_OK = "OK_STR"
    }
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isFullScreen() = true

    fun setOkCallBack(okCallBack: () -> Unit) {
        this.okCallBack = okCallBack
    }

    fun setCancelCallBack(cancelCallBack: () -> Unit) {
        this.cancelCallBack = cancelCallBack
    }

    private fun setupViews() {
        // Each stored value is an Int resource id. If arguments is null, the views keep the text
        // from the layout.
        arguments?.let {
            completedMsg.setText(it.getInt(KEY_MSG))
        }
        arguments?.let {
            completedCancel.setText(it.getInt(KEY_CANCEL))
        }
        arguments?.let {
            completedOk.setText(it.getInt(KEY_OK))
        }
        completedCancel.setOnClickListener {
            dismiss()
            cancelCallBack?.invoke()
        }
        completedOk.setOnClickListener {
            dismiss()
            okCallBack?.invoke()
        }
        // The close button takes the OK path, not the cancel path, so okCallBack runs for both OK
        // and close.
        completedClose.setOnClickListener {
            dismiss()
            okCallBack?.invoke()
        }
        // Posting waits until layout has run, so the container's top is measured. The image margin
        // becomes top minus dpToPx(100): a top of 400 with dpToPx(100) returning 300 gives a
        // margin of 100, and a smaller top gives a negative margin. The cast requires the image's
        // parent to be a FrameLayout; otherwise it throws ClassCastException.
        passCompletedConstra.post {
            completedSvgImg.run {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin=passCompletedConstra.top-dpToPx(100)
                layoutParams= params
            }
            completedSvgImg.startAnimation()
        }




    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pass_completed_dialog_layout, container, false)
    }

    // Stops the animation that setupViews started when its container was laid out.
    override fun onDestroyView() {
        super.onDestroyView()
        completedSvgImg.stopAnimation()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // three buttons, and each of them runs a callback.
        isCancelable=false
        setupViews()
    }
}
