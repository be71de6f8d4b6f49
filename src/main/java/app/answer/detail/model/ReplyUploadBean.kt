/*
 * Data for posting a reply: the answer it belongs to, the answer and user it targets, and the name
 * shown for that target.
 */
package app.answer.detail.model

data class ReplyUploadBean(val type: Int = 0,
                           val belongAnswerId: Long, //追问所属的answerId
                           val toAnswerId: Long, //回复的answerId
                           val toUserId: Long,//向谁发布
                           val answerWillToWhoName: String, //回复谁的 名字
                           var direct: Boolean = true)
