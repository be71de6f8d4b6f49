/*
 * Lets the player view ask its host to switch the full-screen layout.
 */
package com.solbevio.player.video

interface IPlayerView {
    fun changeLayout(fullScreen: Boolean)
}
