/*
 * Holds one process-wide mutable string, starting as "tab", that any caller can read or replace.
 */
package app.doubt.list

object DoubtTabs {

  var currentTab = "tab"

}
