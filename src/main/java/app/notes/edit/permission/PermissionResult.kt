package app.notes.edit.permission

/**
 * Declares an empty class with no members, state or behavior.
 */
class PermissionResult
