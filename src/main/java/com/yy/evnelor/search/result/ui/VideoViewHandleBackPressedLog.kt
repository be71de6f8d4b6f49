/*
 * Builds a log message with handleBackPressed and the view's index.
 */
package com.yy.evnelor.search.result.ui

class VideoViewHandleBackPressedLog(private val view: VideoView) :() -> String {
    override fun invoke(): String {
        // Index is read when invoked, not when constructed.
        return "handleBackPressed ${view.index}"
    }

}
