/*
 * A mutable data class recording whether the entry with historyId has a note.
 */
package app.history.note

data class NoteState(
    var historyId: String = "",
    var hasNote: Boolean = false
)
