/*
 * Adds mutable selected and enabled flags; enabled defaults to true.
 */
package app.home.render

abstract class SelectableRenderItem2(var selected: Boolean = false, var enabled: Boolean = true) :
    PositionedRenderItem()
