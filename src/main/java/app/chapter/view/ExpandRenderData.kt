/*
 * Immutable expand state plus a mutable needAnim flag that defaults to false.
 */
package app.chapter.view

data class ExpandRenderData(val isExpand: Boolean, var needAnim: Boolean = false) {
}
