/*
 * On a tap, sets both the result and the pending value of the item's header view model to true.
 */
package review.item

import android.view.View

class SolutionClickListener(private val item: AnswerHeaderItem)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        item.reviewAnswerHeaderViewModel.setResult(true)
        item.reviewAnswerHeaderViewModel.setPending(true)
    }
}
