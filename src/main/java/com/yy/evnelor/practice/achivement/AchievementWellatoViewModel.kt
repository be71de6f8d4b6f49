/*
 * Holds achievement data for the screen and reports a section-entry statistic once, when that data
 * first reaches an observing fragment. postData sets the LiveData. observeData attaches an
 * observer bound to the fragment's view lifecycle, and that observer removes itself after its
 * first report.
 */
package com.yy.evnelor.practice.achivement

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.wellato.recycler.WellatoEvents
import f.o.f.statistics.achievement.ChapterReporter
import com.yy.evnelor.practice.achivement.model.AchievementData

class AchievementWellatoViewModel : ViewModel() {

    private val liveData = MutableLiveData<AchievementData>()

    fun postData(data: AchievementData) {
        // A direct value assignment on LiveData must happen on the main thread.
        liveData.value = data
    }

    fun observeData(fragment: Fragment) {
        //监听viewModel
        liveData.observe(fragment.viewLifecycleOwner, object : Observer<AchievementData> {
            override fun onChanged(data: AchievementData) {
                // Grade and source come from WellatoEvents; subject, chapter and section come from
                // the posted data.
                ChapterReporter.reportSectionEnter(
                    WellatoEvents.grade, data.subjectId,
                    data.chapterId, data.sectionId, WellatoEvents.achievementFrom
                )
                // Report only once
                liveData.removeObserver(this)
            }
        })
    }
}
