/*
 * Carries a first-modify flag and a question id as a SlyMessage.
 */
package app.notes.edit.message

import tv.athena.core.sly.SlyMessage

data class NoteExitMessage(val isFirstModify: Boolean, val questionId: String) : SlyMessage
