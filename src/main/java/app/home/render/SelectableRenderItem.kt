/*
 * Gives a positioned render item an open, mutable selected flag that defaults to false.
 */
package app.home.render

abstract class SelectableRenderItem(
    open var selected: Boolean = false
): PositionedRenderItem() {

}
