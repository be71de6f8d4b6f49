// Stand-in for the SVGA player's parsed movie (com.opensource.svgaplayer): only the movie's size and timing are kept, no sprites.
package com.opensource.svgaplayer

class SVGAVideoEntity(
    val videoWidth: Double,
    val videoHeight: Double,
    val FPS: Int,
    val frames: Int
) {
    /** Duration of one pass, in milliseconds. */
    val durationMillis: Long
        get() = if (FPS > 0) frames * 1000L / FPS else 0L
}
