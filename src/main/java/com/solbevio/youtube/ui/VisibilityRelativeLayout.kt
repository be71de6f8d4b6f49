/*
 * Relative layout that tells its listener whether it is visible and prints window visibility
 * changes to standard output.
 */
package com.solbevio.youtube.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class VisibilityRelativeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    var listener: IControlViewListener? = null

    /**
     * Called for changes to this view or any ancestor. INVISIBLE and GONE both report false,
     * nothing is sent while listener is null, and the listener runs before super.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        println("cww_youtube onVisibilityChanged $visibility")
        listener?.onVisibilityChanged(visibility == View.VISIBLE)
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun onWindowSystemUiVisibilityChanged(visible: Int) {
        super.onWindowSystemUiVisibilityChanged(visible)
        println("cww_youtube onWindowSystemUiVisibilityChanged $visible")
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        println("cww_youtube onWindowVisibilityChanged $visibility")

        super.onWindowVisibilityChanged(visibility)
    }

}
