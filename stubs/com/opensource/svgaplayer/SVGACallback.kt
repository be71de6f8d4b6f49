// Stand-in for the SVGA player's playback callback (com.opensource.svgaplayer), which no registry serves.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
