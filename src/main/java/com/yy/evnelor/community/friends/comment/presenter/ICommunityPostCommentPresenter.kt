/*
 * Presenter contract typed to the comment fragment view, adding nothing beyond
 * IMvpWindowPresenter.
 */
package com.yy.evnelor.community.friends.comment.presenter

import com.yy.evnelor.community.friends.comment.view.ICommunityPostCommentFragmentView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ICommunityPostCommentPresenter : IMvpWindowPresenter<ICommunityPostCommentFragmentView>
