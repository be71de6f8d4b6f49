/*
 * Switches the mistake list title bar between two modes. The normal mode shows the bound title and
 * a right icon. SELECT hides the icon, shows right-side text and titles the bar as selected/total.
 * Listeners are only stored by their setters and are attached when a mode is entered or the title
 * updates, so they must be set first; setRightResClickListener is the exception and needs
 * bindTitleBar to have run.
 */
package app.mistakes.list.ui

import android.view.View
import android.view.ViewGroup
import com.yy.evnelor.R
import com.yy.evnelor.widget.TitleBarView

class TitleBarController {
    private var titleBar: TitleBarView? = null
    private var leftClickListener: View.OnClickListener? = null
    private var normalLeftListener: View.OnClickListener? = null
    private var cancelAllListener: View.OnClickListener? = null
    private var selectAllListener: View.OnClickListener? = null

    private var totalCount = 0
    private var selectedCount = 0

    private lateinit var mTitle: String
    private var showMode = ""

    fun bindTitleBar(rootView: ViewGroup?, title: String) {
        titleBar = rootView?.findViewById(R.id.mistake_list_titleBar)

        titleBar?.apply {
            setRightTxtVisible(View.GONE)
            setTitle(title)
        }

        mTitle = title
    }

    /**
     * Does not redraw; the new total shows on the next setSelectedCount or updateTitle.
     */
    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
        updateTitle()
    }

    fun enterSelectMode() {
        showMode = "SELECT"

        titleBar?.apply {
            setRightResVisible(View.GONE)
            setRightTxtVisible(View.VISIBLE)
        }

        updateTitle()

        // The left click is replaced only if a listener was set; otherwise the previous one stays.
        leftClickListener?.let {
            titleBar?.setOnLeftClickListener(it)
        }
    }

    /**
     * Does nothing outside SELECT.
     */
    fun updateTitle() {
        if (showMode == "SELECT") {
            // Example: 3 of 5 shows "3/5" with select-all; 5 of 5 shows "5/5" with cancel-all; a
            // total of 0 shows "3/" and, since 3 >= 0, cancel-all.
            val selected = if (selectedCount >= 0) selectedCount.toString() else ""
            val total = if (totalCount > 0) totalCount.toString() else ""
            titleBar?.setTitle("$selected/$total")
            // The right text's listener is swapped together with its label, so it always matches
            // the shown action.
            if (selectedCount >= totalCount) {
                titleBar?.apply {
                    setRightText(resources.getString(R.string.mistake_list_cancel_all))
                    cancelAllListener?.let {
                        setOnRightTxtClickListener(it)
                    }
                }
            } else {
                titleBar?.apply {
                    setRightText(resources.getString(R.string.mistake_list_select_all))
                    selectAllListener?.let {
                        setOnRightTxtClickListener(it)
                    }
                }
            }
        }
    }

    fun setLeftClickListener(listener: View.OnClickListener) {
        leftClickListener = listener
    }

    fun setSelectAllClickListener(listener: View.OnClickListener) {
        selectAllListener = listener
    }

    fun setCancelAllClickListener(listener: View.OnClickListener) {
        cancelAllListener = listener
    }

    fun setNormalLeftListener(listener: View.OnClickListener) {
        normalLeftListener = listener
    }

    fun exitSelectMode() {
        showMode = "NORMAL"

        titleBar?.apply {
            setRightResVisible(View.VISIBLE)
            setRightTxtVisible(View.GONE)
            setTitle(mTitle)
        }

        normalLeftListener?.let {
            titleBar?.setOnLeftClickListener(it)
        }
    }

    fun setRightResClickListener(listener: View.OnClickListener) {
        titleBar?.apply {
            setOnRightResClickListener(listener)
        }
    }

    fun setRightResVisible(visible: Boolean) {
        // Ignored while selecting; the hidden state is INVISIBLE, which keeps the icon's slot.
        if (showMode != "SELECT") {
            titleBar?.apply {
                setRightResVisible(if (visible) View.VISIBLE else View.INVISIBLE)
            }
        }
    }
}
