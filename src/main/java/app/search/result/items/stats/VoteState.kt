/*
 * Mutable vote tally: a count starting at 0 and an unselected flag.
 */
package app.search.result.items.stats

class VoteState {
    var count: Int = 0
    var selected: Boolean = false
}
