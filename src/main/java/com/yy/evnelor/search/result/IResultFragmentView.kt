/*
 * Callbacks that a search-result presenter calls on its view. They show an answer or a no-result
 * hint, refresh note images after a note update, report book-photo and feedback outcomes, and pass
 * search and upload timings on for statistics.
 */
package com.yy.evnelor.search.result

import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.search.result.model.OCRResult
import com.yy.evnelor.search.result.model.QAItem

import java.io.UnsupportedEncodingException

import org.json.JSONException

interface IResultFragmentView : IMvpView {
    /**
     * Declares checked encoding and JSON exceptions, so Java callers must catch them.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun takeBookPhotoSuccess(isbn: String)

    fun feedbackSuccess()

    /**
     * 答案展示视图
     */
    fun showAnswerView(result: OCRResult?)

    /**
     * 没有搜索到答案的页面提示
     *
     * @param code 后台的业务码，需要根据不同的业务码进行不同的提示
     */
    fun showNoResultView(code: Int)

    /**
     * 当笔记中的json更新后更新已经显示的ui
     */
    fun updateImgList(quesId: String, imgList: List<QAItem.QANote.ImgObj>)

    /**
     * 从点击搜索到拿到结构的时长度量传递给view层进行统计
     */
    fun showSearchTime(searchTime: Long, logId: Long)

    /**
     * 从点击图片upload to server到拿到服务端的isbn结构的时长度量传递给view层进行统计
     */
    fun showUploadImageTime(time: Long)

}
