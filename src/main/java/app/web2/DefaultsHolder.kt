/*
 * Declares an empty singleton object with no members or state.
 */
package app.web2

object DefaultsHolder
