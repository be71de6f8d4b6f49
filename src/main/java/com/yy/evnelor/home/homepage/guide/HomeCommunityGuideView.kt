/*
 * Attaches a HomeCommunityGuideContainer to the activity's home container and removes it after a
 * press. show does nothing when the fragment has no activity or the root view is missing. It
 * replaces any overlay it added before, so this instance has at most one attached. The caller's
 * onDismiss runs after the overlay is removed.
 */
package com.yy.evnelor.home.homepage.guide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import f.o.f.homeguide.HomeGuideTracker
import com.yy.evnelor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeCommunityGuideView(private val fragment: Fragment) {

    private var guideContainer: View? = null

    fun show(anchor: View, onDismiss: () -> Unit) {
        val decorView = fragment.activity?.window?.decorView ?: return
        val rootView = decorView.findViewById<ViewGroup>(R.id.mHomeFullContainer) ?: return
        // Detaches the previous overlay so that repeated show calls do not stack bubbles.
        if (guideContainer != null && guideContainer?.parent != null && guideContainer?.parent is ViewGroup) {
            (guideContainer?.parent as ViewGroup).removeView(guideContainer)
        }
        val container = HomeCommunityGuideContainer(rootView.context)
        container.id = containerId
        rootView.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.updateAnchor(anchor)
        container.setOnPressListener {
            // Runs in the fragment's lifecycleScope, so if the fragment is destroyed during the
            // 500 ms delay, the overlay is not removed here and onDismiss does not run.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                if (container.parent != null && container.parent is ViewGroup) {
                    (container.parent as ViewGroup).removeView(container)
                }
                onDismiss()
            }

        }
        // Reported on every show that reaches this point, before any press.
        HomeGuideTracker.reportTabClick("answer")
        guideContainer = container
    }

    companion object {
        /**
         * Generated once per process and shared by every container this class creates.
         */
        val containerId = View.generateViewId()
    }
}
