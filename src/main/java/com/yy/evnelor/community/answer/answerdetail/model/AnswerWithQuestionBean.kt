/*
 * Pairs an answer with the question it belongs to; either part may be null.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.model.AnswerBean

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AnswerWithQuestionBean(var answer: AnswerBean?, var question: DoubtItemInfo?)
