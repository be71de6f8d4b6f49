/*
 * Declares an empty class with no members or state.
 */
package app.dialog.base

class DialogUtils
