/*
 * Drives the mistake list's bottom button and its container through SELECT and NORMAL modes.
 * bindViews must run first; before that every view is null, and calls only update the stored
 * fields. Click listeners are attached only when a mode is entered, so they must be set
 * beforehand. In SELECT the container is always shown; in NORMAL it follows
 * containerVisibleInNormal.
 */
package app.mistakes.list.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.evnelor.R

class MistakeListBottomBar {
    private var containerView: View? = null
    private var spaceView: View? = null
    private var button: TextView? = null

    /**
     * Starts empty, which is not NORMAL, so updateContainer shows the container until a mode is
     * chosen.
     */
    private var mode: String = ""
    private var selectClickListener: View.OnClickListener? = null
    private var practiceClickListener: View.OnClickListener? = null
    private var selectedCount: Int = 0
    private var containerVisibleInNormal = false


    private val isNormalMode: Boolean
        get() = mode == "NORMAL"


    fun bindViews(rootView: ViewGroup?) {
        button = rootView?.findViewById(com.solbevio.doubtgo.R.id.btn_mistake_list_bottom)
        spaceView = rootView?.findViewById(R.id.space_mistake_list_bottom)
        containerView = rootView?.findViewById(R.id.btn_mistake_list_bottom_container)
    }

    fun showSelectMode() {
        mode = "SELECT"
        button?.apply {
            setOnClickListener(selectClickListener)
            setText(R.string.mistake_list_next)
        }
        // Uses the count stored by setSelectedCount, so a count set while in NORMAL still decides
        // the state here; zero disables the button.
        setButtonEnabled(selectedCount > 0)
        updateContainer()
    }

    fun showNormalMode() {
        mode = "NORMAL"
        button?.apply {
            isEnabled = true
            setOnClickListener(practiceClickListener)
            setText(R.string.mistake_list_practice_again)
        }
        setButtonEnabled(true)
        updateContainer()
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
        // Outside SELECT the count is only remembered for the next showSelectMode.
        if (mode == "SELECT") {
            setButtonEnabled(count > 0)
        }
    }

    private fun setButtonEnabled(isEnabled: Boolean) {
        button?.let {
            it.isEnabled = isEnabled
            // Enabled buttons get white text, disabled ones the fixed disabled color.
            if (isEnabled)
                it.setTextColor(Color.WHITE)
            else
                it.setTextColor(0x33001A17)
        }
    }

    fun setSelectClickListener(listener: View.OnClickListener) {
        selectClickListener = listener
    }

    fun setPracticeClickListener(listener: View.OnClickListener) {
        practiceClickListener = listener
    }


    /**
     * Affects only the button; the container and space keep their visibility.
     */
    fun hideButton() {
        button?.apply { visibility = View.GONE }
    }

    fun showButton() {
        button?.apply { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
    }

    fun setContainerVisibleInNormal(visible: Boolean) {
        containerVisibleInNormal = visible
        updateContainer()
    }

    private fun updateContainer() {
        if (isNormalMode) {
            if (containerVisibleInNormal) {
                containerView?.apply { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
            } else {
                // INVISIBLE rather than GONE keeps the container's space in the layout.
                containerView?.visibility = View.INVISIBLE
            }
        } else {
            containerView?.apply { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
        }
    }

    fun setSpaceVisible(visible: Boolean) {
        // The space is only shown while the bottom container is visible; hiding always applies
        if (containerView?.visibility != View.VISIBLE && visible) return
        spaceView?.apply {
            val gone = !visible
            if (visible) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else {
                // Here visible is false, so gone is true and hiding sets GONE.
                visibility = if (gone) View.GONE else View.INVISIBLE
            }
        }
    }
}
