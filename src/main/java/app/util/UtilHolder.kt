/*
 * Declares an empty singleton object that holds no state or functions.
 */
package app.util

object UtilHolder
