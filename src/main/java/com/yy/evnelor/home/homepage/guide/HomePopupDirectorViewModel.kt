/*
 * Decides which home popup may show at any one time. Guides register in order through addGuide,
 * and earlier registration means higher priority. canShowGuide refuses while any guide is current,
 * and also when an earlier-registered guide reports canShow. startGuide and endGuide set and clear
 * currentGuide and publish each change on currentGuideLiveData.
 */
package com.yy.evnelor.home.homepage.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.athena.klog.api.KLog

/**
 * 协调引导气泡和活动的显示，避免同时出现影响体验
 */
class HomePopupDirectorViewModel : ViewModel() {

    companion object DirectorCompanion {
        private const val tag = "HomePopupDirectorViewModel"
    }

    /**
     * startGuide sets this without any check, so callers must call canShowGuide first.
     */
    var currentGuide: IHomeGuide? = null
        private set

    /**
     * 开始引导时置为 null, 引导结束时置为结束的引导
     * */
    private val mutableCurrentGuide = MutableLiveData<IHomeGuide?>()
    val currentGuideLiveData: LiveData<IHomeGuide?> get() = mutableCurrentGuide

    private val guides = mutableListOf<IHomeGuide>()

    //////////////////////////////////////////////////////////////////////////////////////////

    fun canShowGuide(candidate: IHomeGuide): Boolean {
        KLog.i(tag) { "checkCurrentGuideCanShow: ${candidate::class.java.simpleName}" }

        if (this.currentGuide != null) {
            return false
        }

        var result = true

        // Only guides registered before the candidate are checked; a candidate that was never
        // added is checked against all guides. Example: with [PlayNow, Community] registered,
        // Community is refused while PlayNow.canShow is true.
        for (guide in guides) {
            if (guide == candidate) {
                break
            } else {
                if (guide.canShow()) {
                    // This sets result to false, and the loop stops at the first blocking guide.
                    result = false && result
                    break
                }
            }
        }

        return result
    }

    fun endGuide(guide: IHomeGuide) {
        KLog.i(tag) { "endGuide: ${guide::class.java.simpleName}" }
        // Matches by class, not by instance, so any instance of the current guide's class ends it;
        // a guide that is not current changes nothing.
        if (currentGuide?.javaClass == guide.javaClass) {
            currentGuide = null
            mutableCurrentGuide.value = guide
        }
    }

    fun startGuide(guide: IHomeGuide) {
        KLog.i(tag) { "startGuide: ${guide::class.java.simpleName}" }
        currentGuide = guide
        mutableCurrentGuide.value = null
    }

    fun addGuide(popup: IHomeGuide) {
        // Uses equals, so registering the same guide again keeps its original position.
        if (popup !in guides) {
            KLog.i(tag) { "add: ${popup::class.java.simpleName}" }
            guides += popup
        }
    }
}
