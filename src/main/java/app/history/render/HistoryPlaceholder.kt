/*
 * An empty class with no fields or methods.
 */
package app.history.render

class HistoryPlaceholder {

}
