/*
 * Shows a bottom-window dialog that asks whether a question should go to teachers or to other
 * users. The static show() drops repeat calls and sets isTeacher before the fragment is shown, so
 * onViewCreated can read it when it builds the teacher row. The teacher row's label and colors
 * depend on isTeacher. The two click handlers record the choice, close the dialog and hand the
 * chosen Answerer to AskAnswererHandler. When isTeacher is false, the teacher row only shows a
 * toast.
 */
package app.ask.choice

import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.dialog.base.BaseWindowDialog
import app.search.result.items.AskAnswererHandler
import app.util2.ChannelType
import app.util2.view.spToPx
import ask.answerer.AskEventTracker
import com.yy.evnelor.R
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.choice_answer.*

@PresenterAttach(pClass = BasePresenter::class)
class AskChoiceDialog : BaseWindowDialog<BasePresenter, BasePresenterView>() {

    companion object {
        /**
         * Callers pass isTeacher here because the instance is created inside this method. The flag
         * is copied onto the new dialog before show() commits the fragment.
         */
        fun show(fm: FragmentManager, isTeacher: Boolean) {
            // ignore repeated calls within 500 ms
            if (SystemClock.uptimeMillis() - lastShowTime < 500) return
            // The timestamp is updated only when the dialog really opens. For example, a call at
            // 1000 ms shows the dialog, a call at 1300 ms is dropped (300 < 500), and a call at
            // 1600 ms shows it again.
            lastShowTime = SystemClock.uptimeMillis()

            AskChoiceDialog().apply {
                this.isTeacher = isTeacher
            }.show(fm, "AskChoiceBottomDialog")
        }

        /**
         * This lives in the companion, so the 500 ms window is shared by every show() call in the
         * process, not kept per FragmentManager.
         */
        private var lastShowTime: Long = 0
    }

    private var isTeacher = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.choice_answer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AskEventTracker.trackGuideShow()
        // The teacher label is two parts: the ask_teachers text, then pay_more with its own size
        // and color.
        val builder = SpannableStringBuilder().apply {
            append(getString(R.string.ask_teachers));
        }
        val payMoreText = SpannableString(getString(R.string.pay_more))
        // Both spans cover the whole pay_more text. EXCLUSIVE_INCLUSIVE means text inserted at its
        // end would also take the 12 sp size and color.
        payMoreText.setSpan(AbsoluteSizeSpan(spToPx(12)), 0, payMoreText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        payMoreText.setSpan(
            ForegroundColorSpan(
                if (isTeacher) resources.getColor(R.color.color_ff922b) else {
                    resources.getColor(R.color.color_80ff922b)
                }
            ), 0, payMoreText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.append(payMoreText)
        mTvAskTeacher.text = builder
        // This base color applies to the ask_teachers part. Its span-colored pay_more suffix keeps
        // the ForegroundColorSpan color, and both depend on isTeacher.
        mTvAskTeacher.setTextColor(
            if (isTeacher) resources.getColor(com.yy.login.R.color.color_333333) else {
                resources.getColor(R.color.color_80333333)
            }
        )
        mTvAskTeacher.setOnClickListener {
            // The row stays clickable even when isTeacher is false; in that case it shows a
            // centered toast instead of continuing.
            if (isTeacher) {
                AskEventTracker.trackGuideClick("2")
                // The dialog is dismissed before the hand-off, so it does not stay on screen
                // behind whatever askAnswerer opens.
                dismissAllowingStateLoss()
                AskAnswererHandler.askAnswerer(context, Answerer.Teacher)
            } else {
                ToastUtils.showToast(
                    context,
                    getString(R.string.teacher_can_not_answer),
                    Toast.LENGTH_SHORT,
                    gravity = Gravity.CENTER,
                    theme = ChannelType.Primary
                )
            }
        }
        mTvAskUser.setOnClickListener {
            AskEventTracker.trackGuideClick("1")
            dismissAllowingStateLoss()
            AskAnswererHandler.askAnswerer(context, Answerer.User)
        }
    }
}
