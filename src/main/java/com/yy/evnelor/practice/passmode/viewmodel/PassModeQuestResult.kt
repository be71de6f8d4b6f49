/*
 * Holds a pass-mode result: a toast with its type, level-up and end flags, a medal, the next
 * question and the top level.
 */
package com.yy.evnelor.practice.passmode.viewmodel

import com.yy.evnelor.medal.model.SingleMedalBean

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PassModeQuestResult(

        val practiceId: String,

        val toast: String,//结果判断

        val toastType: Int,//结果判断类型

        val levelUp: Boolean,

        val isEnd: Boolean,

        val medal: SingleMedalBean,

        val nextQues: PassModeNextQuesData,

        val topLevel: Int

)
