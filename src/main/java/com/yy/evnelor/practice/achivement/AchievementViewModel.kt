/*
 * Loads a practice's achievement data and turns it into an ordered list of render items, published
 * through LiveData. loadAchievement fetches the data, then both requests the next section and
 * builds the list. The next-section result is written into the header item held in practiceItem,
 * and the list is rebuilt from it only when there is no next section. A failed load sets error
 * flags on the existing render info instead of replacing it.
 */
package com.yy.evnelor.practice.achivement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mockreport.model.ReportListItem
import f.o.f.statistics.achievement.AchievementRenderInfo
import app.practice.achievement.AchievementPracticeItem
import app.practice.achievement.AchievementVideoListItem
import app.practice.achievement.SectionAchieveRenderItem
import app.practice.achievement.SubSectionsRenderItem
import f.o.f.z0.e.achievement.request.AchievementDataRequest
import f.o.f.z0.e.achievement.request.NextSectionRequest
import com.yy.evnelor.practice.achivement.model.AchievementData

class AchievementViewModel : ViewModel() {

    private val renderInfo = MutableLiveData<AchievementRenderInfo>()
    private val achievementRequester = AchievementDataRequest()
    private val nextSectionRequester = NextSectionRequest()
    private var practiceItem : SectionAchieveRenderItem? = null

    fun getRenderInfo() : LiveData<AchievementRenderInfo> = renderInfo

    fun loadAchievement(practiceId: String) {
        this.achievementRequester.fetchAchievement(practiceId, {
            this.requestNextSection(it, practiceId)
            this.fillRenderInfo(it, practiceId)
        }, {
            // Reuses the last render info so the earlier list stays alongside the error flags;
            // serverError takes the failure callback's value.
            val info = this.renderInfo.value ?: AchievementRenderInfo()
            info.error = true
            info.serverError = it
            this.renderInfo.value = info
        })
    }

    fun requestNextSection(achieve: AchievementData, practiceId: String, onFinish: (() -> Unit)? = null, onError: ((Boolean) -> Unit)? = null) {
        this.nextSectionRequester.fetchNextSection(achieve.chapterId, achieve.sectionId, {
            // Changes the current header item in place; observers only see the change when
            // renderInfo is assigned again, as happens just below when there is no next section.
            this.practiceItem?.nextSection = it
            // 如果有下一节就不用刷新了，否则刷新!
            if (!it.hasNext()) {
                this.fillRenderInfo(achieve, practiceId)
            }
            onFinish?.invoke()
        }, {
            onError?.invoke(it)
        })
    }

    private fun fillRenderInfo(achieve: AchievementData, practiceId: String) {
        // The same AchievementRenderInfo object is reused and its list cleared. The order of the
        // add calls below sets the display order: header, then sub-sections, then practice, then
        // videos.
        val info = this.renderInfo.value ?: AchievementRenderInfo()
        info.error = false
        info.serverError = false
        info.achievementData = achieve
        info.renderList.clear()
        // 头部区域
        this.practiceItem = SectionAchieveRenderItem(achieve, practiceId)
        info.renderList.add(this.practiceItem!!)

        // 有小章节才显示
        if (!achieve.subSectionAccuracyList.isNullOrEmpty()) {
            info.renderList.add(SubSectionsRenderItem(achieve))
        }
        // 练习
        val details = arrayListOf<ReportListItem>()
        // Each practice detail becomes one ReportListItem carrying only whether it was right; for
        // example, three details give three items and one practice row.
        achieve.practiceDetails.forEach {
            details.add(ReportListItem(it.isRight))
        }
        if (details.isNotEmpty()) {
            info.renderList.add(AchievementPracticeItem(details, achieve))
        }

        // 视频辅导
        if (!achieve.commentVideos.isNullOrEmpty()) {
            info.renderList.add(AchievementVideoListItem(achieve))
        }
        this.renderInfo.value = info
    }
}
