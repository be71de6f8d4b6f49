package com.yy.evnelor.practice

/**
 * Function: 管理底部视图的控制
 */
interface BottomLinControlVpImpl {
    /**上一题*/
    fun goPreviousQuestion()

    /**下一题*/
    fun goNextQuestion()

    /**提交答案*/
    fun submitQuest()

    /**点击查看解析*/
    fun clickSolution()

    /**点击题目加入错题*/
    fun clickAddQuesToMistake()

    /**点击完成*/
    fun clickComplete()
}
