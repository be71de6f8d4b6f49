package app.answer.detail.model

import tv.athena.core.sly.SlyMessage

/**
 * A default SlyMessage object
 */
class AnswerSlyMessage(
    var error: Boolean = false,
    var errorMessage: String? = "",
    var retryable: Boolean = true
) : SlyMessage
