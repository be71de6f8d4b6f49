/*
 * When a countdown ends, this puts the fragment's join-game text view into its status state and
 * makes it start joining the game. Any failure is logged instead of thrown.
 */
package com.yy.evnelor.gamequiz

import android.widget.TextView

import com.yy.evnelor.R
import com.yy.evnelor.utils.timer.ElapsedListener

import app.evnelor.text.util.log.Logger

internal class CountDownListener(private val fragment: BookGameFragment) : ElapsedListener {
    override fun onElapsedFinished() {
        Logger.info("BookGameLogic") { "[onElapsedFinished]" }
        // requireView throws when the fragment has no view, so runCatching keeps the timer
        // callback from crashing.
        runCatching {
            val statusView = fragment.requireView().findViewById<TextView>(R.id.mJoinGameText)
            fragment.showStatusView(statusView)

            // This is the same view id as the status view, so both steps act on one TextView.
            val joinView = fragment.requireView().findViewById<TextView>(R.id.mJoinGameText)
            fragment.setBtnListenerForbidden(joinView) {
                fragment.joinGame()
            }
        }.onFailure { err ->
            Logger.error("BookGameLogic", err)
        }
    }
}
