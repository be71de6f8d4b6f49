/*
 * Declares an empty singleton object with no members.
 */
package ask.answerer.request

object AskRequestHolder
