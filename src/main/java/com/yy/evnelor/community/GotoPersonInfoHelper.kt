/*
 * Opens a user's profile after recording a profile-view tracking event. When the uid matches
 * EvneLorManager.uid, it switches to the Me tab instead. Before switching, it marks the origin as
 * "community" on MyFromViewModel, scoped to the current RuntimeContext activity.
 */
package com.yy.evnelor.community

import androidx.lifecycle.ViewModelLazy
import app.evnelor.text.RuntimeContext
import app.community.helper.CommunityTrackingHelper
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.MyFromViewModel

object GotoPersonInfoHelper {

    fun jumpToPersonInfo(uid: Long) {
        CommunityTrackingHelper.trackUserProfileView(uid.toString())
        if (uid == EvneLorManager.uid) {
            val activity = RuntimeContext.activity
            val fromViewModel = ViewModelLazy(MyFromViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            ).value
            // postValue delivers on the main thread later, so observers get "community" after this
            // method returns, not before jump2MeTab runs.
            fromViewModel.fromLiveData.postValue("community")
            EvneLorManager.jumpService.jump2MeTab()
        } else {
            EvneLorManager.navService.startCommunityPersonInfo(uid)
        }
    }
}
