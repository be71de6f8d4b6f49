/*
 * Immutable pair of an answer id and its float score.
 */
package app.community.doubt.bean

data class MarkBestAnswerBean(
        val answerId: Long, val answerScore: Float
)
