/*
 * Holds one process-wide mutable flag, false until code sets it.
 */
package app.doubt.list

object DoubtSwitch {
    var enabled = false
}
