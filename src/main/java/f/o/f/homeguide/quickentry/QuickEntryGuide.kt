/*
 * Places a full-size HomeQuickEntranceGuideContainer over the activity's mHomeFullContainer and
 * has it point at an anchor view with the given entries. The owning fragment's activity supplies
 * the window. guideContainer holds the one overlay that this instance manages, so a new showGuide
 * replaces an earlier overlay, and dismissGuide detaches the overlay and clears the reference.
 * Clicking the overlay dismisses it and then calls the caller's onDismiss.
 */
package f.o.f.homeguide.quickentry

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideContainer
import com.yy.evnelor.home.homepage.model.HomeQuickEntranceItem
import f.o.f.homeguide.HomeGuideTracker

class QuickEntryGuide(private val mFragment: Fragment) {

    fun dismissGuide() {
        // Does nothing when no overlay exists or the overlay is detached, so calling it twice is
        // harmless.
        if (guideContainer != null && guideContainer!!.parent != null && guideContainer!!.parent is ViewGroup) {
            (guideContainer!!.parent as ViewGroup).removeView(guideContainer)
        }
        // The reference is cleared even when the overlay had no parent, so a later show starts
        // fresh.
        guideContainer = null
    }

    fun showGuide(anchorView: View, list: List<HomeQuickEntranceItem>, onDismiss: (() -> Unit)) {
        if (mFragment.activity != null && mFragment.activity!!.window != null) {
            val decorView = mFragment.activity!!.window.decorView
            if (decorView != null) {
                val mHomeFullContainer = decorView.findViewById<ViewGroup?>(R.id.mHomeFullContainer)
                if (mHomeFullContainer != null) {
                    // The event is sent only once the container is found, before the overlay is
                    // built.
                    HomeGuideTracker.reportEvent100070019()
                    // Removes the previous overlay, so repeated calls never stack two overlays.
                    if (guideContainer != null && guideContainer!!.parent != null && guideContainer!!.parent is ViewGroup) {
                        (guideContainer!!.parent as ViewGroup).removeView(guideContainer)
                    }
                    guideContainer = HomeQuickEntranceGuideContainer(mHomeFullContainer.context)
                    mHomeFullContainer.addView(guideContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    guideContainer?.showEntranceGuide(anchorView, list)
                    guideContainer?.setOnClickListener {
                        // dismissGuide runs first, so guideContainer is already null when
                        // onDismiss runs.
                        dismissGuide()
                        onDismiss.invoke()

                    }
                }
            }
        }
    }

    private var guideContainer: HomeQuickEntranceGuideContainer? = null
}
