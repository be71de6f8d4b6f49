/*
 * Holds the community guide's visibility and anchor, and keeps them in step with
 * HomePopupDirectorViewModel. showGuide asks the director for permission and registers as the
 * current guide before turning visible. hideGuide releases the slot and hides. Because canShow
 * reports the current visibility, this guide blocks guides registered after it only while it is on
 * screen.
 */
package com.yy.evnelor.home.homepage.guide

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeCommunityGuideViewModel : ViewModel(), IHomeGuide {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private var director: HomePopupDirectorViewModel? = null

    override fun initDirector(director: HomePopupDirectorViewModel?) {
        this.director = director
        this.director?.addGuide(this)
    }

    override fun canShow(): Boolean {
        return mutableVisible.value == true
    }

    fun showGuide() {
        // Does nothing when no director was set or the director refuses.
        if (director?.canShowGuide(this) != true) return
        director?.startGuide(this)
        mutableVisible.value = true
    }

    fun hideGuide() {
        director?.endGuide(this)
        mutableVisible.value = false
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val mutableVisible = MutableLiveData<Boolean>()
    val visibleLiveData: LiveData<Boolean> get() = mutableVisible

    /**
     * Set by the view layer through setAnchor and never cleared here, so it keeps a reference to
     * the last anchor.
     */
    var anchorView: View? = null
        private set

    fun setAnchor(anchor: View) {
        anchorView = anchor
    }
}
