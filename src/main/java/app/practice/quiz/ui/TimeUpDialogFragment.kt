/*
 * Shows a centered, wrap-content dialog with one message and one button. show creates the
 * fragment, stores the callback in a field and puts the message resource id in the arguments.
 * initViews reads that id back once the view exists and wires the button. The callback is kept
 * only in the field and is not written to the arguments.
 */
package app.practice.quiz.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment

class TimeUpDialogFragment : AbstractDialogFragment() {

    private var gotItCallback : (() -> Unit)? = null

    /**
     * Callers that omit resId get the quiz_time_up string.
     */
    companion object DialogLauncher {
        fun show(fm: FragmentManager,
                 @StringRes resId : Int = R.string.quiz_time_up,
                 gotIt:() -> Unit) {
            val timeUpDialogFragment = TimeUpDialogFragment()
            timeUpDialogFragment.setGotItListener(gotIt)
            // a new fragment has no arguments yet, so create them to keep the message
            val bundel = timeUpDialogFragment.arguments
                    ?: Bundle().also { timeUpDialogFragment.arguments = it }
            // This key has to match the one initViews reads, or the message view keeps its layout
            // text.
            bundel.putInt("SINGLE_MSG_BUNDEL", resId)
            timeUpDialogFragment.show(fm,
                    "PassReachedSummitDialogFragment")
        }
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.quiz_time_up_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this set, back presses and outside touches do not close the dialog, so the button
        // is the only way out.
        isCancelable = false
        initViews()
    }

    fun setGotItListener(callback: () -> Unit) {
        gotItCallback = callback
    }

    private fun initViews() {
        val args = arguments
        args?.apply {
            requireView().
                    findViewById<TextView>(R.id.singleDialogmsg).
                    setText(getInt("SINGLE_MSG_BUNDEL"))
        }
        requireView().findViewById<TextView>(R.id.singleDialogGotIt).setOnClickListener{
            dismiss()
            // The dialog is dismissed before the callback runs, so the callback starts with it
            // already closing.
            gotItCallback?.invoke()
        }
    }
}
