/*
 * Single callback reporting whether a watched view became visible.
 */
package com.solbevio.youtube.ui

interface IControlViewListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
