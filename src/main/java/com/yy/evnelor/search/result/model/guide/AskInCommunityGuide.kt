/*
 * Adds a full-screen AskInCommunityGuideContainer overlay to the activity's
 * mResultFragmentFullContainer and detaches it again when pressed, after which the caller's
 * onDismiss runs.
 */
package com.yy.evnelor.search.result.model.guide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yy.evnelor.R

class AskInCommunityGuide(private val mFragment: Fragment) {
    /**
     * Last overlay added by show, kept so the next call can detach it before adding a new one.
     */
    private var guideContainer: View? = null

    /**全屏容器
     * */
    private val fullContainer: ViewGroup?
        get() {
            // Null if the fragment has no activity or window, or the id is not found; show then
            // does nothing.
            mFragment.activity?.let {
                it.window?.let {
                    return it.decorView?.findViewById(R.id.mResultFragmentFullContainer)
                }
            }
            return null
        }

    fun show(anchor: View, freeCnt: Int, onDismiss: () -> Unit) {
        fullContainer?.let {
            //避免重复添加
            guideContainer?.apply {
                if (parent != null && parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
            }
            guideContainer = AskInCommunityGuideContainer(it.context).apply {
                it.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                showAt(anchor, freeCnt)
                // The first touch-down anywhere on the overlay removes it, then notifies the
                // caller.
                setOnPress {
                    if (parent != null && parent is ViewGroup) {
                        (parent as ViewGroup).removeView(this)
                    }
                    onDismiss()
                }
            }
        }
    }
}
