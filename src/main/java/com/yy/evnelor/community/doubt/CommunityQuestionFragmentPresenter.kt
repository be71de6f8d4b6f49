package com.yy.evnelor.community.doubt

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.mvp.MvpPresenter
import com.yy.evnelor.community.doubt.vm.CommunityMarkBestViewModel

/**
 * Marks best answers through the view's own CommunityMarkBestViewModel, so the fragment observing
 * that model gets the result.
 */
class CommunityQuestionFragmentPresenter : MvpPresenter<ICommunityQuestionFragmentView>(), ICommunityQuestionFragmentPresenter {

    override fun setBestAnswer(answerId: Long) {
        val owner = view as? ViewModelStoreOwner ?: return
        ViewModelProvider(owner).get(CommunityMarkBestViewModel::class.java).markBestAnswer(answerId)
    }
}
