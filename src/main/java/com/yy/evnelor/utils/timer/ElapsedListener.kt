package com.yy.evnelor.utils.timer

interface ElapsedListener {
    /**
     * invoke when the timer finished.
     */
    fun onElapsedFinished()
}
