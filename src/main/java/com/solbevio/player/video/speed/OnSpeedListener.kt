/*
 * Reports a tapped speed choice as its string label, for example "1".
 */
package com.solbevio.player.video.speed

interface OnSpeedListener {
    fun onItemSpeedClick(speed: String)
}
