/*
 * Daily sign-in reward prompt that runs through the shared HomePopupDirectorViewModel.
 * requestReward continues only if the user has not signed today and the director grants the slot;
 * it then starts the guide and fetches rewards. A non-empty result sets rewardData to true, while
 * an empty result or an error gives the slot back. markShownToday sets rewardData to false and
 * stores the current time under a per-user key, and isSignedToday compares that time with now by
 * calendar day.
 */
package com.yy.evnelor.home.homepage.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.home.homepage.guide.sign.SignRewardRepository

import app.login.LoginUidStore
import app.util2.SharedPrefsManager

import java.util.Calendar

/**
 * desc   : 签到奖励提示
 */
class HomeSignRewardGuideViewModel : ViewModel(), IHomeGuide {
    private val signRewardRepository = SignRewardRepository
    private val rewardLiveData = MutableLiveData<Boolean>()

    private var director: HomePopupDirectorViewModel? = null

    fun requestReward() {
        if (canShow()) {
            // A null director makes this comparison false, so no fetch happens at all.
            if (director?.canShowGuide(this) == true) {
                director?.startGuide(this)
                signRewardRepository.fetchRewards(
                    onSucc = {
                        if (it.isNotEmpty()) {
                            // The slot stays held until release ends the guide.
                            rewardLiveData.value = true
                        } else {
                            director?.endGuide(this)
                        }
                    },
                    onError = {
                        director?.endGuide(this)
                    }
                )
            }
        }
    }

    override fun canShow(): Boolean {
        return !isSignedToday()
    }

    fun markShownToday() {
        // False tells observers to hide the prompt; saveCurrentDay then makes canShow return false
        // until the day changes.
        rewardLiveData.value = false
        saveCurrentDay()
    }

    override fun initDirector(director: HomePopupDirectorViewModel?) {
        this.director = director
        director?.addGuide(this)
    }

    fun release() {
        director?.endGuide(this)
    }

    val rewardData: LiveData<Boolean>
        get() = rewardLiveData

    companion object {
        private fun currentDayKey(): String {
            // Appending the last uid gives each account its own saved day.
            return "SIGN_REWARD_CURRENT_DAY" + LoginUidStore.getLastUid()
        }

        private fun isSignedToday(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            // Zero means never saved, or reset by clearCurrentDay, and is treated as not signed.
            if (SharedPrefsManager.getDefaultPrefs().getLong(currentDayKey(), 0L) == 0L) {
                return false
            }
            val savedDay = Calendar.getInstance()
            savedDay.timeInMillis = SharedPrefsManager.getDefaultPrefs()
                .getLong(currentDayKey(), currentTimeMillis)
            val currentDay = Calendar.getInstance()
            currentDay.timeInMillis = currentTimeMillis
            // Both fields must match. For example, day 365 of one year compared with day 365 of
            // the next year gives false, because the years differ. The comparison uses the default
            // time zone.
            return savedDay.get(Calendar.YEAR) == currentDay.get(Calendar.YEAR) &&
                    savedDay.get(Calendar.DAY_OF_YEAR) == currentDay.get(Calendar.DAY_OF_YEAR)
        }

        fun saveCurrentDay() {
            SharedPrefsManager.getDefaultPrefs().edit()
                .putLong(currentDayKey(), System.currentTimeMillis()).apply()
        }

        fun clearCurrentDay() {
            // Writing 0 rather than removing the key still makes isSignedToday return false.
            SharedPrefsManager.getDefaultPrefs().edit().putLong(currentDayKey(), 0).apply()
        }
    }
}
