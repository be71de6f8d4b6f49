/*
 * Binds a report dialog's views: the quit icon dismisses the fragment, reasons are added through
 * ReportQuesDialogFragment.addReasonViews, and three source options built from string resources
 * act as single-choice selectors. fromViews keeps the selector TextViews in option order, so
 * getSelectedIndex maps the current selection back to its position. The next button only forwards
 * clicks to onClickSubmit, and setNextActivated toggles its activated state without removing that
 * listener.
 */
package report.ques.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import com.yy.evnelor.search.book.reportdialog.ReportQuesDialogFragment
import com.yy.evnelor.search.book.reportdialog.ReportQuesViewModel

class FromSelectorHolder(private val rootView: View, val fragment: AbstractDialogFragment) {
    private val fromViews = mutableListOf<View>()

    /**
     * Returns the first selected position, or null when none is selected; the click handler keeps
     * at most one selected.
     */
    fun getSelectedIndex(): Int? {
        fromViews.forEachIndexed { index, view ->
            if (view.isSelected) {
                return index
            }
        }
        return null
    }

    internal fun bindReasons(reasonResult: ReportQuesViewModel.ReasonDataList, reportQuesViewModel: ReportQuesViewModel, onClickSubmit: () -> Unit) {
        rootView.findViewById<ImageView>(R.id.mReportSearchQuesQuit).setOnClickListener {
            fragment.dismiss()
        }
        reasonResult.reasonList?.let {
            ReportQuesDialogFragment.addReasonViews(rootView.findViewById(R.id.mReportSearchQuesReasonContainer), it, reportQuesViewModel, ReportQuesViewModel.ReasonType.ReasonTypeProblem)
        }

        bindFromOptions(rootView.findViewById(R.id.mReportSearchQuesFromSelectContainer), listOf(
            rootView.resources.getString(R.string.Books),
            rootView.resources.getString(R.string.Apps),
            rootView.resources.getString(R.string.website)
        ))
        rootView.findViewById<TextView>(R.id.mReportSearchQuesNext).setOnClickListener(FromSubmitClickListener(onClickSubmit))
    }

    fun bindFromOptions(container: LinearLayout, options: List<String>) {
        // Clearing both the container and fromViews lets a second call replace the options instead
        // of appending duplicates.
        container.removeAllViews()
        fromViews.clear()
        options.forEachIndexed { index, option ->
            val fromView = LayoutInflater.from(container.context).inflate(
                R.layout.item_ques_from_selector,
                null
            )
            fromView.findViewById<TextView>(R.id.mQuesFromSelector).text = option
            fromView.findViewById<TextView>(R.id.mQuesFromSelector).setOnClickListener {
                // Every selector is cleared, including the clicked one, so the value read next is
                // always false and a click always selects; clicking the already chosen option
                // keeps it chosen.
                fromViews.forEach {
                    it.isSelected = false
                }
                val selected = fromView.findViewById<TextView>(R.id.mQuesFromSelector).isSelected
                fromView.findViewById<TextView>(R.id.mQuesFromSelector).isSelected = !selected
            }

            // A 20dp by 1dp spacer goes between options but not before the first, so three options
            // give the container five children.
            if (index > 0) {
                container.addView(View(container.context), dpToPx(20), dpToPx(1))
            }
            // Only the TextView is stored, never the spacer, so fromViews indexes match options
            // indexes.
            fromViews.add(fromView.findViewById(R.id.mQuesFromSelector))
            container.addView(fromView)
        }
    }

    fun setNextActivated(activated: Boolean) {
        rootView.findViewById<TextView>(R.id.mReportSearchQuesNext)?.let {
            it.isActivated = activated
        }
    }

    class FromSubmitClickListener(private val onClickSubmit: () -> Unit) : View.OnClickListener {

        override fun onClick(v: View?) {
            onClickSubmit.invoke()
        }
    }
}
