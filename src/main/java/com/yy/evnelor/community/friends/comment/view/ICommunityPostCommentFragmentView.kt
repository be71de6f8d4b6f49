/*
 * View contract for the comment fragment, adding nothing to IMvpView.
 */
package com.yy.evnelor.community.friends.comment.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ICommunityPostCommentFragmentView : IMvpView
