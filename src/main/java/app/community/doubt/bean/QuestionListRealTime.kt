/*
 * SlyMessage carrying a question item plus a mutable, nullable best-answer info; equality compares
 * both fields.
 */
package app.community.doubt.bean

import com.yy.evnelor.community.doubt.list.model.BestAnswerInfo
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import tv.athena.core.sly.SlyMessage

data class QuestionListRealTime(
    val questionInfo: DoubtItemInfo,
    var bestAnswerInfo: BestAnswerInfo?
) : SlyMessage
