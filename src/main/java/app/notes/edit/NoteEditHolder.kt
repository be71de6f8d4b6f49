/*
 * Declares an empty singleton object with no members or state.
 */
package app.notes.edit

object NoteEditHolder
