/*
 * Manages the bottom bar of a practice screen: finds the buttons in rootView, forwards their taps
 * to a listener, and switches which action button is visible. Each single-button show method first
 * calls hideAllButtons and then shows its own button, so at most one of submit, next,
 * view-solution and complete is visible afterwards. showNextAndPrevious sets controlsLocked, and
 * nothing here resets it, so every later single-button call returns early. A null rootView or a
 * missing view id turns the matching calls into no-ops.
 */
package app.practice.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solbevio.doubtgo.R
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.VpControlBottomLinImpl

class BottomBarView(
    fragment: Fragment,
	private val rootView: View?,
) : VpControlBottomLinImpl {
    /**
     * Each view is looked up once here; a null result stays null and every later use goes through
     * ?.
     */
    private val submitButton = rootView?.findViewById<TextView>(R.id.submitButton)
    private val nextButton = rootView?.findViewById<TextView>(R.id.nextButton)
	private val viewSolutionButton=  rootView?.findViewById<TextView>(com.yy.evnelor.R.id.viewSolutionButton)
    private val saveImage: ImageView? = rootView?.findViewById(R.id.practiceSaveImg)
    private val completeButton = rootView?.findViewById<TextView>(R.id.completeButton)
    private val similarSolutionImage = rootView?.findViewById<ImageView>(com.yy.evnelor.R.id.similarSolutionImg)
    private val previousButton = rootView?.findViewById<TextView>(com.yy.evnelor.R.id.previousButton)

    // Once next and previous are shown together, the single-button modes are ignored.
    private var controlsLocked = false

    /**
     * Set only by setListener; while it is null, taps on any button are dropped.
     */
    private var listener: BottomLinControlVpImpl? = null

    init {
        submitButton?.setOnClickListener {
            listener?.submitQuest()
        }
        // Tapping view-solution calls submitQuest, the same as tapping submit.
        viewSolutionButton?.setOnClickListener {
			listener?.submitQuest()
		}
        nextButton?.setOnClickListener {
			listener?.goNextQuestion()
        }
        saveImage?.setOnClickListener {
            listener?.clickAddQuesToMistake()
        }
        previousButton?.setOnClickListener {
            listener?.goPreviousQuestion()
        }
        similarSolutionImage?.setOnClickListener {
            listener?.clickSolution()
        }
        completeButton?.setOnClickListener {
            listener?.clickComplete()
        }
    }

    /**
     * Only the icon's selected state changes; taps still call clickAddQuesToMistake either way.
     */
    override fun mistakeIsAdded(added: Boolean) {
        saveImage?.isSelected = added
    }

    override fun showAndEnableSubmit(enableSubmit: Boolean) {
        // Once showNextAndPrevious has run, this returns without touching any view.
        if(controlsLocked) {
            return
        }
        hideAllButtons()
        // hideAllButtons has just set this to GONE, so the branch sets VISIBLE whenever the view
        // exists.
        if (submitButton?.visibility != View.VISIBLE) {
            submitButton?.visibility = View.VISIBLE
        }
        // For example, false leaves submit visible but not clickable, with the other three action
        // buttons hidden.
        submitButton?.isEnabled = enableSubmit
    }

    override fun showNextButton(enableNext: Boolean) {
        if(controlsLocked) {
            return
        }
        hideAllButtons()
        if (nextButton?.visibility != View.VISIBLE) {
            nextButton?.visibility = View.VISIBLE
        }
        nextButton?.isEnabled = enableNext
    }
	
	override fun showViewSolutionButton() {
		if(controlsLocked) {
			return
		}
		hideAllButtons()
		if (viewSolutionButton?.visibility != View.VISIBLE) {
			viewSolutionButton?.visibility = View.VISIBLE
		}
	}
	
	override fun showmPreviousButton() {
		if(controlsLocked) {
			return
		}
		hideAllButtons()
		if (previousButton?.visibility != View.VISIBLE) {
			previousButton?.visibility = View.VISIBLE
		}
	}

    override fun showCompleteButton() {
        if(controlsLocked) {
            return
        }
        hideAllButtons()
        if (completeButton?.visibility != View.VISIBLE) {
            completeButton?.visibility = View.VISIBLE
        }
    }

    /**
     * The lock is set first and never cleared, but this method itself is not blocked, so it can be
     * called again to change both enabled states.
     */
    override fun showNextAndPrevious(
        enableNext: Boolean,
        enablePrevious: Boolean,
    ) {
        controlsLocked = true
        hideAllButtons()
        if (nextButton?.visibility != View.VISIBLE) {
            nextButton?.visibility = View.VISIBLE
        }
        nextButton?.isEnabled = enableNext
        if (previousButton?.visibility != View.VISIBLE) {
            previousButton?.visibility = View.VISIBLE
        }
        previousButton?.isEnabled = enablePrevious
    }

    /**
     * A disabled view does not deliver clicks, so false also stops clickSolution from being
     * called.
     */
    override fun showSimilarSolution(showLight: Boolean) {
        similarSolutionImage?.isEnabled = showLight
    }

    /**
     * previousButton is not hidden here, so once it is shown it stays visible through later
     * single-button switches.
     */
    fun hideAllButtons() {
        submitButton?.visibility = View.GONE
        nextButton?.visibility = View.GONE
		viewSolutionButton?.visibility = View.GONE
        completeButton?.visibility = View.GONE
    }

	fun setListener(listener: BottomLinControlVpImpl?) {
		this.listener = listener
	}
}
