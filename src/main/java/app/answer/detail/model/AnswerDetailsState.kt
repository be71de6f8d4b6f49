package app.answer.detail.model

import com.yy.evnelor.community.answer.answerdetail.model.AnswerDetailsItemBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * answerList holds the raw beans; renderItems holds the CommonRenderItem rows built for display.
 */
class AnswerDetailsState {
    var hasNext = false
    var code: Int = 0
    var msg: String = ""
    var time: Long = 0
    val answerList = mutableListOf<AnswerDetailsItemBean>()
    val renderItems = mutableListOf<CommonRenderItem>()
    /**
     * True when the last page brought no comments, so the list ends with the no-answer row.
     */
    var showLoading = false

    /**
     * True when the last request brought no result at all.
     */
    var showEmpty = false

}
