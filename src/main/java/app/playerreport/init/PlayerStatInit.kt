/*
 * An empty object with no members, state or code.
 */
package app.playerreport.init

object PlayerStatInit {
}
