package app.notes.edit.extra

/**
 * Declares an empty class with no members, state or behavior.
 */
class NoteEditExtra
