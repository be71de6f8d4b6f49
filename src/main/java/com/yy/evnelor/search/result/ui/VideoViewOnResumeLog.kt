/*
 * Builds a log message with onResume and the view's index.
 */
package com.yy.evnelor.search.result.ui

class VideoViewOnResumeLog(private val videoView: VideoView) : () -> String {
    override fun invoke(): String {
        return "onResume ${videoView.index}"
    }
}
