/*
 * Shows one answer row: the solution text with tappable images, the solution video for the item's
 * position, and a note grid whose photos open full size. Both kinds of image tap go to the
 * navigation service's photo viewer, using the parent fragment manager of the holder's fragment.
 */
package review.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notes.edit.NoteGridHolder
import app.toast.footer.FooterHolder
import app.util2.ScreenMetrics
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.qa.DefaultSolutionVideoView
import com.yy.evnelor.ui.qa.DefaultSolutionView
import app.util2.view.dpToPx

class AnswerHolder(parent: ViewGroup) : FooterHolder<AnswerItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_review_qa_answer, parent, false)
) {
    private val solutionView: DefaultSolutionView =
        itemView.findViewById(R.id.mReviewQASolutionView)
    private val solutionVideoView: DefaultSolutionVideoView =
            itemView.findViewById(R.id.mReviewQAVideoView)
    private val layoutHelper = NoteGridHolder(itemView)

    init {
        // Photo height is one third of the screen's short side minus dpToPx(80f). It is
        // computed once per holder, not per bind.
        layoutHelper.setPhotoHeight(
            (ScreenMetrics.getInstance().shortSide - dpToPx(80f)) / 3)
    }

    override fun bind(item: AnswerItem) {
        solutionView.showAnswerDetail(item.qaItem)
        solutionView.setImageClickListener(object : ImageClickListener {
            override fun onImageClick(
                url: String,
                originImgList: List<String>,
                clickIndex: Int
            ) {
                EvneLorManager.navService.startPhotoViewDialog(
                    fragment?.parentFragmentManager, url, originImgList, clickIndex
                )
            }
        })
        solutionVideoView.showItem(item.qaItem, item.position)
        if (item.showSolution) {
            // The grid shows only when the item has notes, and it stays hidden whenever
            // showSolution is false.
            layoutHelper.setVisible(item.qaItem.hasNote())
            item.qaItem.qaNote?.run {
                // The photo listener is set only when qaNote is not null.
                layoutHelper.setPhotoClickListener(
                    AnswerPhotoClickListener(this, this@AnswerHolder))
            }
            // Unlike the line above, this calls bindNotes even when qaNote is null.
            item.qaItem.qaNote.run { layoutHelper.bindNotes(this) }
        } else layoutHelper.setVisible(false)
    }
}
