package com.yy.evnelor.community.friends.comment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.community.post.comment.model.PostCommentReplayBean

/**
 * defaultReplyTarget is a var, so observers stay on the instance they registered with.
 */
class PostCommentReplyViewModel : ViewModel() {
    /**
     * 回复操作
     */
    var defaultReplyTarget = MutableLiveData<PostCommentReplayBean>()

    /**
     * 评论刷新
     */
    val currentReplyTarget = MutableLiveData<PostCommentReplayBean>()

    /**
     * 刷新状态
     */
    val showReplyInput = MutableLiveData<Boolean>()

}
