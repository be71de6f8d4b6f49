/*
 * View-side entry for the quick-entrance guide; it works with a HomePopupDirectorViewModel that
 * several guides share. initDirector registers the guide. collectAnchorView stores the anchor,
 * marks the data as loaded and calls tryShow, which asks the director for the slot before the
 * repository checks its own conditions. dismiss returns the slot and tells the repository to
 * publish null.
 */
package com.yy.evnelor.home.homepage.guide

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.home.homepage.model.HomeQuickEntranceItem

import f.o.f.homeguide.prefs.HomePageTakePhotoGuidePrefs

import tv.athena.klog.api.KLog

class HomeQuickEntranceGuideViewModel : ViewModel(), IHomeGuide {
    var anchorView: View? = null
        private set
    private val repository = HomeQuickEntranceGuideRepository

    /**
     * While this is null, tryShow never shows anything (its check needs a true result), and
     * markGuideShown skips the director entirely.
     */
    private var director: HomePopupDirectorViewModel? = null

    val entranceData: LiveData<List<HomeQuickEntranceItem>>
        get() = repository.entranceData

    fun collectAnchorView(anchor: View) {
        KLog.d(TAG) { "collectAnchorView: $anchor" }
        anchorView = anchor
        //拿到锚点View后, 认为数据加载完毕
        repository.markDataLoaded()
        tryShow()
    }

    fun dismiss() {
        director?.endGuide(this)
        repository.finishShow()
    }

    override fun canShow(): Boolean {
        // Blocks the guide when the take-photo guide has been seen, this guide has not been seen
        // yet, and the repository's photo-first and no-search conditions fail; in every other case
        // the result is simply "not shown yet".
        if (HomePageTakePhotoGuidePrefs.isTakePhotoGuideShowed() &&
            !repository.isGuideShowed() &&
            !repository.canShowGuide()
        ) {
            KLog.i(TAG) { "canShow: cannot Show again" }
            return false
        }
        return !repository.isGuideShowed()
    }

    /**
     * Returns false, leaving the guide unmarked, while the director keeps the slot for another
     * guide; the guide is offered again through tryShow when that guide ends.
     */
    fun markGuideShown(): Boolean {
        if (canShow()) {
            // A null director gives null, not false, so execution falls through and only
            // startGuide is skipped.
            if (director?.canShowGuide(this) == false) return false
            director?.startGuide(this)
        }
        // This runs even when canShow was false, so in that case the flag is written without
        // asking the director.
        repository.setGuideShowed(true)
        return true
    }

    override fun initDirector(director: HomePopupDirectorViewModel?) {
        this.director = director
        director?.addGuide(this)
    }

    fun tryShow() {
        if (director?.canShowGuide(this) == true) {
            repository.retryCheckAndShow()
        }
    }

    companion object {
        private const val TAG = "HomeQuickEntranceGuideViewModel"
    }
}
