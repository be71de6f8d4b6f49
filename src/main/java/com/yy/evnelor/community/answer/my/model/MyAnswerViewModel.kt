/*
 * Combines a loaded answer list with the current user's profile before publishing it.
 * observeAnswers subscribes to the AnswerListViewModel render data and to the profile LiveData.
 * Each update stores its latest value and calls applyProfileToAnswers, which publishes to
 * answersLiveData only once both are present. profileInfoViewModel must be assigned before
 * observeAnswers is called, because a null one is skipped and the profile is then never observed.
 */
package com.yy.evnelor.community.answer.my.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.login.LoginUidStore
import app.myanswer.render.AnswerItem
import app.myanswer.render.AnswerListViewModel
import app.myanswer.render.AnswerRenderInfo
import com.yy.evnelor.community.doubt.model.AnswerUser
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel

class MyAnswerViewModel : ViewModel() {
    var profileInfoViewModel : ProfileInfoViewModel? = null
    var profile : ProfileEntity? = null
    val repository = AnswerListViewModel()

    var answers : AnswerRenderInfo? = null

    val answersLiveData = MutableLiveData<AnswerRenderInfo>()

    /**
     * loadAnswers and reloadAnswers differ only in the second flag passed to the repository.
     */
    fun loadAnswers(onlyBestAnswer: Boolean) {
        repository.loadAnswers(onlyBestAnswer, false)
    }

    fun reloadAnswers(onlyBestAnswer: Boolean) {
        repository.loadAnswers(onlyBestAnswer, true)
    }

    fun observeAnswers(lifecycleOwner: LifecycleOwner, observer: Observer<AnswerRenderInfo>) {
        repository.renderLiveData.observe(lifecycleOwner, object : Observer<AnswerRenderInfo> {
            override fun onChanged(t: AnswerRenderInfo?) {
                answers = t
                applyProfileToAnswers()
            }
        })
        answersLiveData.observe(lifecycleOwner, observer)

        profileInfoViewModel?.getProfileInfo()?.observe(lifecycleOwner, object : Observer<ProfileEntity> {
            override fun onChanged(t: ProfileEntity?) {
                profile = t
                applyProfileToAnswers()
            }
        })
    }

    // Once both the profile and the answers are known, shows the current user on every answer item
    private fun applyProfileToAnswers() {
        val profile = this.profile ?: return
        val answers = this.answers ?: return
        answers.renderList.forEach {
            if (it is AnswerItem) {
                // Items are changed in place with the last logged-in uid, so the render list's own
                // objects carry the profile.
                it.answer.answerUser = AnswerUser(LoginUidStore.getLastUid(), profile.avatarUrl, profile.nickName, profile.type)
            }
        }
        answersLiveData.value = answers
    }
}
