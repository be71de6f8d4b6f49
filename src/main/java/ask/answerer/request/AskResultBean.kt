/*
 * Holds a submission's result code, message and question id.
 */
package ask.answerer.request

data class AskResultBean(var code: Int, var msg: String, var quesId: String)
