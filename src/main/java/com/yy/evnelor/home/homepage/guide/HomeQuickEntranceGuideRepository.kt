/*
 * Process-wide singleton that decides when the quick-entrance guide may appear. It keeps in-memory
 * flags (photo-first intent, searched, data loaded) and the latest list of entrance items. A
 * "guide shown" flag is kept in default SharedPreferences, so it survives restarts while the
 * in-memory flags do not. checkAndShow publishes the stored list to entranceData only when all
 * conditions hold; finishShow clears the photo-first flag and publishes null to hide the guide.
 */
package com.yy.evnelor.home.homepage.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.yy.evnelor.home.homepage.model.HomeQuickEntranceItem

import app.util2.SharedPrefsManager

import tv.athena.klog.api.KLog

object HomeQuickEntranceGuideRepository {

    private val TAG = "HomeQuickEntranceGuideRepository"

    private val PREF_KEY_QUICK_ENTRANCE_GUIDE_SHOWED = "HomeQuickEntranceGuideShowed"

    private var isGoingToTakePhotoFirst = false

    private var hasSearched = false

    private var dataLoaded = false

    /**
     * entranceLiveData is given this same list instance, so any later collectEntranceData call
     * changes what observers already hold.
     */
    private val entranceItems = ArrayList<HomeQuickEntranceItem>()

    private val entranceLiveData = MutableLiveData<List<HomeQuickEntranceItem>>()
    val entranceData: LiveData<List<HomeQuickEntranceItem>> = entranceLiveData

    fun setIsGoingToTakePhotoFirst() {
        KLog.i(TAG) { "setIsGoingToTakePhotoFirst" }
        isGoingToTakePhotoFirst = true
    }

    fun markSearched() {
        hasSearched = true
    }

    fun canShowGuide(): Boolean {
        // Both conditions are needed: the photo-first intent set by setIsGoingToTakePhotoFirst,
        // and no search recorded yet.
        return isGoingToTakePhotoFirst && !hasSearched
    }

    fun isGuideShowed(): Boolean {
        return SharedPrefsManager.getDefaultPrefs()
            .getBoolean(PREF_KEY_QUICK_ENTRANCE_GUIDE_SHOWED, false)
    }

    fun setGuideShowed(showed: Boolean) {
        SharedPrefsManager.getDefaultPrefs().edit()
            .putBoolean(PREF_KEY_QUICK_ENTRANCE_GUIDE_SHOWED, showed).apply()
    }

    fun markDataLoaded() {
        dataLoaded = true
    }

    fun collectEntranceData(list: List<HomeQuickEntranceItem>?) {
        KLog.i(TAG) { "collectEntranceData: size=${list?.size}" }
        // A null list keeps the previous items; an empty list clears them.
        if (list != null) {
            entranceItems.clear()
            entranceItems.addAll(list)
        }
    }

    fun retryCheckAndShow() {
        checkAndShow()
    }

    fun finishShow() {
        KLog.i(TAG) { "finishShow" }
        isGoingToTakePhotoFirst = false
        // Observers receive null, which acts as the hide signal. setValue must be called on the
        // main thread.
        entranceLiveData.value = null
    }

    fun checkAndShow() {
        // dataLoaded is set only by markDataLoaded, so nothing is published before the anchor view
        // has been collected.
        if (canShowGuide() && dataLoaded) {
            val needShow = !isGuideShowed()
            KLog.i(TAG) { "check show: first=$isGoingToTakePhotoFirst hasSearch=$hasSearched needShow=$needShow loaded=$dataLoaded" }
            if (needShow) {
                entranceLiveData.value = entranceItems
            }
        }
    }
}
