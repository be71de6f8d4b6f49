/*
 * Starts the ask-in-community guide through a HomePopupDirectorViewModel, gated by login and a
 * shared-preferences shown flag. Setting anchorView calls startShow, which starts the guide and
 * requests bounty-coin data; the first callback publishes freeTimes and the second ends the guide.
 */
package com.yy.evnelor.search.result.model.guide

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ask.answerer.request.BountyCoinRequester
import app.util2.SharedPrefsManager
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomePopupDirectorViewModel
import com.yy.evnelor.home.homepage.guide.IHomeGuide
import com.yy.evnelor.manager.EvneLorManager

class AskInCommunityGuideViewModel : ViewModel(), IHomeGuide {
    override fun initDirector(director: HomePopupDirectorViewModel?) {
        director?.addGuide(this@AskInCommunityGuideViewModel)
        this.director = director
    }

    override fun canShow(): Boolean {
        return !isShown()
    }

    val freeTimes: LiveData<Int>
        get() = _freeTimes
    private val _freeTimes: MutableLiveData<Int> = MutableLiveData()

    var anchorView: View? = null
        set(value) {
            field = value
            startShow()
        }

    fun startShow() {
        if (isShown() || !EvneLorManager.loginService().isLogin) {
            return
        }
        // The mSearchGoAsk anchor bypasses canShowGuide; with no director only that anchor
        // proceeds, and startGuide is skipped.
        if (director?.canShowGuide(this) == true || anchorView?.id == R.id.mSearchGoAsk) {
            director?.startGuide(this)
            BountyCoinRequester().requestBountyCoin({ askBountyCoinData ->
                _freeTimes.value = askBountyCoinData.freeTimes
            }, {
                director?.endGuide(this)
            }, 0)
        }
    }

    private var director: HomePopupDirectorViewModel? = null

    fun dismiss() {
        director?.endGuide(this)
        _freeTimes.value = 0
    }

    companion object {
        fun setShown(shown: Boolean) {
            SharedPrefsManager.getDefaultPrefs().edit().putBoolean("AskInCommunityGuide", shown).apply()
        }

        /**
         * Reads the flag written by setShown; it is false until set, so the guide is allowed by
         * default.
         */
        private fun isShown() = SharedPrefsManager.getDefaultPrefs().getBoolean("AskInCommunityGuide", false)
    }
}
