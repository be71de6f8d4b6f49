/*
 * Declares the bottom-bar controls a practice page must offer: next, previous, complete,
 * view-solution and submit buttons, plus the mistake-added state. Default parameters make the bare
 * calls show the buttons.
 */
package com.yy.evnelor.practice

interface VpControlBottomLinImpl {
    fun showNextButton(show: Boolean = true)
    fun showSimilarSolution(show: Boolean)
    fun mistakeIsAdded(added: Boolean)
    fun showViewSolutionButton()
    fun showNextAndPrevious(
        nextVisible: Boolean = true,
        previousVisible: Boolean = true
    )
    fun showmPreviousButton()
    fun showCompleteButton()

    fun showAndEnableSubmit(enable:Boolean)
}
