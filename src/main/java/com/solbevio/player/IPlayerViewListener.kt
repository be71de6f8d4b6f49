/*
 * Lets the player view tell its host whether a gesture tip is showing.
 */
package com.solbevio.player

interface IPlayerViewListener {
    fun onShowingTip(show: Boolean)
}
