/*
 * Exposes badge bag, badge detail and operation results as LiveData taken from one BadgeViewModel
 * instance, and forwards load and save requests to that same instance. The methods return nothing,
 * so callers read outcomes by observing these fields.
 */
package com.yy.evnelor.medal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.badge.viewmodel.BadgeViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.medal.model.Badge
import com.yy.evnelor.medal.model.BadgeBagBean
import com.yy.evnelor.medal.model.BadgeDetailBean

class BadgeBagViewModel : ViewModel() {
    private val repository = BadgeViewModel()

    val operationResult: LiveData<BaseBean> = repository.baseResult()

    val badgeBagResult: LiveData<KoBean<BadgeBagBean>> = repository.badgeBagData()

    val badgeDetailResult: LiveData<KoBean<BadgeDetailBean>> = repository.badgeDetailData()

    /**
     * Not fed by the repository; only code outside this class sets it.
     */
    val selectedBadge = MutableLiveData<Badge>()

    fun saveBadges(selectedBadges: List<Badge>) {
        repository.submitBadgeIds(selectedBadges)
    }

    fun loadBadgeBag(viewUid: Long) {
        repository.fetchBadgeBag(viewUid)
    }

    fun loadBadgeDetail(badgeId: Long) {
        repository.fetchBadgeDetail(badgeId)
    }
}
