/*
 * Inflates the browse-mode answer layout and shows a QAItem's answer in a DefaultSolutionView. On
 * each bind it also installs a click listener, so tapped images open in a photo viewer dialog.
 */
package app.practice.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.ImageClickListener
import com.yy.evnelor.ui.qa.DefaultSolutionView

class AnswerViewHolder(parent: ViewGroup): FooterHolder<AnswerRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.browse_mode_answer_layout, parent,false)) {

    /**
     * Looked up once per holder and reused across binds.
     */
    private val solutionView = itemView.findViewById<DefaultSolutionView>(R.id.mBrowseQASolutionView)

    override fun bind(item: AnswerRenderItem) {
        solutionView.showAnswerDetail(item.qaItem)
        // Replaced on every bind, so a recycled holder only keeps the listener set by its latest
        // bind.
        solutionView.setImageClickListener(object : ImageClickListener {
            override fun onImageClick(url: String, originImgList: List<String>, position: Int) {
                // The fragment may be null, in which case a null fragment manager is passed on.
                EvneLorManager.navService.startPhotoViewDialog(
                    fragment?.parentFragmentManager, url, originImgList, position)
            }
        })
    }
}
