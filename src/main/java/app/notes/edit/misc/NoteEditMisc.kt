package app.notes.edit.misc

/**
 * Declares an empty class with no members, state or behavior.
 */
class NoteEditMisc
