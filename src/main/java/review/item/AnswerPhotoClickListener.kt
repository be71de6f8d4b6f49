package review.item

import android.widget.ImageView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.MultiPhotoLayout

class AnswerPhotoClickListener(
    private val note: QAItem.QANote,
    private val holder: AnswerHolder
) : MultiPhotoLayout.PhotoClickListener {
    /**
     * Opens only the full image matching the tapped thumbnail. The passed index is ignored and
     * the viewer always opens at index 0.
     */
    override fun onClick(imageView: ImageView, data: String, index: Int) {
        EvneLorManager.navService.startPhotoViewDialog(
            holder.fragment?.parentFragmentManager,
            note.findImgUrlByThumbnail(data),
            index = 0
        )
    }
}
