/*
 * Decides when the home page take-photo guide starts and hands the work to a
 * HomePageTakePhotoGuideHelper. canShow asks the helper, and initDirector registers this object
 * with a popup director. showGuideWhenVisible attaches an observer to showGuide that calls the
 * helper's init when the value is true. setTakePhotoGuideHelper must run before that value
 * arrives, or init is skipped.
 */
package com.yy.evnelor.home.homepage

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.yy.evnelor.home.homepage.guide.HomePopupDirectorViewModel
import com.yy.evnelor.home.homepage.guide.IHomeGuide

class HomePageGuideViewModel : ViewModel(), IHomeGuide {

    private var takePhotoGuideHelper: HomePageTakePhotoGuideHelper? = null
    private val showGuide = MutableLiveData<Boolean>()
    /**
     * Lets showGuideWhenVisible push true only once for the life of this ViewModel.
     */
    private var guideShownOnce = false
    private var shouldShowGuide: Boolean = false
    /**
     * Set to true by the observer and never reset here.
     */
    var guideShowing: Boolean = false


    /**
     * False while no helper has been set.
     */
    override fun canShow(): Boolean = takePhotoGuideHelper?.shouldShowGuide() == true

    override fun initDirector(director: HomePopupDirectorViewModel?) {
        director?.addGuide(this)
    }


    fun setTakePhotoGuideHelper(guideHelper: HomePageTakePhotoGuideHelper) {
        takePhotoGuideHelper = guideHelper
    }


    fun showGuideWhenVisible(fragment: Fragment, animSVGAImgViewContainer: ViewGroup) {
        // Registering only while no observer exists keeps repeated calls from stacking
        // observers that each call init.
        if (!showGuide.hasObservers()) {
            showGuide.observe(fragment.viewLifecycleOwner, Observer {
                if (it) {
                    guideShowing = true
                    takePhotoGuideHelper?.init(fragment, animSVGAImgViewContainer)
                }
            })
        }
        // After the first push, later calls only re-check the observer, so further starts must
        // come from setShouldShowGuide.
        if (!guideShownOnce && shouldShowGuide) {
            guideShownOnce = true
            showGuide.value = true
        }
    }


    fun setShouldShowGuide(should: Boolean) {
        shouldShowGuide = should
        // Also emits the value, so an attached observer calls init again on true. A false value is
        // emitted but ignored.
        showGuide.value = should
    }
}
