/*
 * Forwards comment requests to a PostCommentRepository and re-exposes its LiveData, so callers
 * observe results rather than getting return values.
 */
package com.yy.evnelor.community.friends.comment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yy.evnelor.community.friends.comment.model.PostCommentAndMoreReplyBean
import com.yy.evnelor.community.friends.comment.model.PostMoreReplyBean
import kotlinx.coroutines.launch

class PostCommentFirstPageViewModel : ViewModel() {

    private val repository by lazy { PostCommentRepository() }

    /**
     * Reading this during construction builds the lazy repository at once.
     */
    val firstPage: LiveData<PostCommentAndMoreReplyBean> = repository.commentResult

    val moreReplies: LiveData<PostMoreReplyBean> = repository.moreReplyResult

    /**
     * Runs in viewModelScope, so the request is cancelled once the ViewModel is cleared.
     */
    fun requestFirstPage(postId: Long) {
        viewModelScope.launch {
            repository.requestFirstPage(postId)
        }
    }

    fun requestMoreReplies(postId: Long) {
        repository.requestMoreReply(postId)
    }

}
