/*
 * Data class bundling an AnswerBean with an integer from value.
 */
package app.community.doubt.bean

import com.yy.evnelor.community.doubt.model.AnswerBean

data class CommunityGotoDetailBean(val answerBean: AnswerBean,val from : Int)
