/*
 * Declares HistoryRecord as an empty class with no members or state.
 */
package app.history

class HistoryRecord
