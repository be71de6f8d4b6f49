/*
 * Declares the reporting calls the practice page makes on its presenter. Each numbered call
 * forwards one answer-card event, and the two wellatoUpload_0011 overloads differ by taking either
 * button details or a QAItem.
 */
package com.yy.evnelor.practice.oldpractice

import mockreport.model.QuestionItem2
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.search.result.model.QAItem

/**
 * The source is the page's isFrom value; the implementation reports it plus one.
 */
interface IPracticePresenter2 : IMvpWindowPresenter<IPracticeView2> {
    fun wellatoUpload_0007(source: Int, currentIndex: Int, practiceList:List<QuestionItem2>?)

    fun wellatoUpload_0009(source: Int, questionId:String?, questionCount:Int, currentIndex: Int, elapsedTime:Long)

    fun wellatoUpload_0010(source: Int, questionType:String?, questionId:String?)

    /**
     * whichBtn names the pressed button and is required, unlike the nullable question fields.
     */
    fun wellatoUpload_0011(source: Int, whichBtn:String, questionType:String?, questionId:String?)

    fun wellatoUpload_008(source: Int)


    //保存上报
    fun wellatoUpload_0011(itemBean: QAItem?,index: Int)
}
