/*
 * Declares HistoryStore as a class whose body is empty, holding no state.
 */
package app.history

class HistoryStore {

}
