/*
 * Serves the post-detail screen through a PostDetailRepository. Views observe the repository's
 * LiveData via the getters and postLiveData. They start loads by post id, and the repository then
 * publishes the results to those same LiveData.
 */
package com.yy.evnelor.community.friends.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yy.evnelor.community.friends.detail.model.PostDetailAndDiscussBean
import com.yy.evnelor.community.friends.detail.model.PostDetailDiscussBean
import com.yy.evnelor.community.friends.list.model.Post
import kotlinx.coroutines.launch

/**
 * @describe 发现-详情viewModel
 */
class PostDetailViewModel : ViewModel() {

    /**
     * Lazy, but postLiveData below reads it during construction, so the repository is created
     * together with the ViewModel.
     */
    private val mRepository by lazy {
        PostDetailRepository()
    }

    fun getDetailAndDiscussLiveData(): LiveData<PostDetailAndDiscussBean> = mRepository.detailAndDiscuss

    fun getDiscussLiveData(): LiveData<PostDetailDiscussBean> = mRepository.discuss

    val postLiveData: LiveData<Post> = mRepository.post

    fun requestFirstPage(postId: Long) {
        // Runs inside viewModelScope, so this work is tied to the ViewModel's lifetime; the two
        // loads below call the repository directly on the caller's thread.
        viewModelScope.launch {

            mRepository.requestFirstPage(postId)
        }
    }

    fun requestDetail(postId: Long) {
        mRepository.loadPost(postId)
    }

    fun requestDiscussList(postId: Long) {
        mRepository.loadDiscuss(postId)
    }


}
