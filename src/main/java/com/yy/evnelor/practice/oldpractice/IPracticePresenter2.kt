package com.yy.evnelor.practice.oldpractice

import mockreport.model.QuestionItem2
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.search.result.model.QAItem

/**
 * Indices are zero-based; the implementation reports them plus one.
 */
interface IPracticePresenter2 : IMvpWindowPresenter<IPracticeView2> {
    fun wellatoUpload_0007(index: Int, total: Int, practiceList:List<QuestionItem2>?)

    fun wellatoUpload_0009(index: Int, order:String?, pretype:Int, backtype: Int, stime:Long)

    fun wellatoUpload_0010(index: Int, order:String?, option:String?)

    /**
     * Shares its name with the save overload below.
     */
    fun wellatoUpload_0011(index: Int, whitchBtn:String, order:String?, time:String?)

    fun wellatoUpload_008(index: Int)


    //保存上报
    fun wellatoUpload_0011(itemBean: QAItem?,index: Int)
}
