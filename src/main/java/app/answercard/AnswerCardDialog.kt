/*
 * Builds and shows a bottom-sheet dialog that hosts a PracticeAnswerCardView, inflated from a
 * layout and wired to the owning fragment. Each show call creates a new dialog, sets the sheet's
 * collapsed height and then binds the card in one of two ways. Answers and a result flag bind it
 * one way, and the bare fragment binds it the other. dismiss closes only the dialog from the
 * latest show call.
 */
package app.answercard

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import app.util2.ScreenMetrics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.ui.answercard.PracticeAnswerCardView

class AnswerCardDialog(val context: Context, val fragment: Fragment) {

    private var dialog: BottomSheetDialog? = null

    private var answerCardView: PracticeAnswerCardView? = null


    /**
     * A mode of 2 switches the card into result mode. A null result binds only the fragment, while
     * true or false also passes questsAnswers.
     */
    fun show(mode: Int, questsAnswers: SparseArray<String> = SparseArray(), result: Boolean? = null) {
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

        val layoutInflater = fragment.layoutInflater
        val contentView = layoutInflater.inflate(R.layout.answer_card_dialog_layout, null)
        answerCardView = contentView.findViewById<PracticeAnswerCardView>(R.id.answer_card_view)
        if (mode == 2) {
            answerCardView?.enableResultMode()
        }
        dialog?.setContentView(contentView)


        // The non-null assertions rely on setContentView having created the window and the
        // material bottom sheet container with this id.
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog!!.window!!.findViewById<View>(com.yy.login.R.id.design_bottom_sheet))

        // Sets the collapsed (peek) height from ScreenMetrics.scaleToLongSide(0.40f).
        bottomSheetBehavior.setPeekHeight((ScreenMetrics.getInstance().scaleToLongSide(0.40f)))

        if (result == true) {
            answerCardView?.bindModeFragment(fragment, questsAnswers, true)
        } else if (result == false) {
            answerCardView?.bindModeFragment(fragment, questsAnswers, false)
        } else {
            answerCardView?.setFragment(fragment)
        }

        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }


}
