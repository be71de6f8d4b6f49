/*
 * Holds the reward list as LiveData for the sign-in screen. request fills it from the repository's
 * cache or a fresh fetch, and findCurrentSignPosition searches whatever list is held.
 */
package com.yy.evnelor.home.homepage.guide.sign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sign.data.SignItemData

class SignRewardViewModel : ViewModel() {
    private val rewards = MutableLiveData<List<SignItemData>>()
    fun getRewards(): LiveData<List<SignItemData>> = rewards
    val repository = SignRewardRepository

    // 1-based position of the current sign-in day, 0 if none
    fun findCurrentSignPosition(): Int {
        rewards.value?.run {
            forEachIndexed { index, signItemData ->
                if (signItemData.isCurrentSign()) {
                    // Example: the current day at index 2 returns 3.
                    return index + 1
                }
            }
        }
        return 0
    }

    fun request() {
        repository.getCache { rewards.value = it }
    }
}
