/*
 * Joins MvpPresenter and the comment presenter interface for the fragment view, adding no members.
 */
package com.yy.evnelor.community.friends.comment.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.community.friends.comment.view.ICommunityPostCommentFragmentView

class CommunityPostCommentFragmentPresenter : MvpPresenter<ICommunityPostCommentFragmentView>(), ICommunityPostCommentPresenter
