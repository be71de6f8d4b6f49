/*
 * Presenter binding MvpPresenter to the post-detail view contract; it declares no members of its
 * own.
 */
package com.yy.evnelor.community.friends.detail.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.community.friends.detail.view.ICommunityPostDetailFragment

class CommunityPostDetailFragmentPresenter : MvpPresenter<ICommunityPostDetailFragment>(),
    ICommunityPostDetailPresenter
