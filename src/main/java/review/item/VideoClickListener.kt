/*
 * On a tap, sets both the result and the pending value of the item's header view model to false.
 */
package review.item

import android.view.View

class VideoClickListener(private val item: AnswerHeaderItem)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        item.reviewAnswerHeaderViewModel.setResult(false)
        item.reviewAnswerHeaderViewModel.setPending(false)
    }
}
