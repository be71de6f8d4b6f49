/*
 * Holds a study list's title, type and index, and turns the first index a fragment observes into
 * one HomeGuideTracker event. Set the title and type before the index arrives, because the
 * observer reads them when the value is delivered.
 */
package com.yy.evnelor.home.study.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.wellato.recycler.WellatoEvents
import f.o.f.homeguide.HomeGuideTracker

class StudyListWellatoViewModel : ViewModel() {

    private val index = MutableLiveData<Int>()

    private var title: String = ""
    private var type: String = ""

    fun setIndex(index: Int) {
        this.index.value = index
    }

    fun observeIndex(fragment: Fragment) {
        // Scoped to the view lifecycle, so nothing is reported while the view is inactive. An
        // index that was set earlier is delivered as soon as the view becomes active.
        index.observe(fragment.viewLifecycleOwner, object : Observer<Int> {
            // Reports once, then stops observing
            override fun onChanged(itemCount: Int) {
                // The delivered index is passed as the current-page value.
                HomeGuideTracker.reportEvent0007(
                    WellatoEvents.storedGrade,
                    title,
                    WellatoEvents.storeItemPosition,
                    type,
                    WellatoEvents.storedCurrentPage,
                    itemCount
                )
                index.removeObserver(this)
            }
        })
    }

    fun setTitleAndType(title: String, type: String) {
        this.title = title
        this.type = type
    }

}
