/*
 * Builds a log message with stop and the view's index.
 */
package com.yy.evnelor.search.result.ui

class VideoViewStopLog(private val view: VideoView) : () -> String {
    override fun invoke(): String {
        return "stop ${view.index}"
    }
}
