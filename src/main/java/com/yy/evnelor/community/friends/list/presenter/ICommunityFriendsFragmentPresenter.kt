/*
 * Declares the friends-list presenter contract, fixing its window presenter's view type to
 * ICommunityFriendsFragmentView.
 */
package com.yy.evnelor.community.friends.list.presenter

import com.yy.evnelor.community.friends.list.view.ICommunityFriendsFragmentView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ICommunityFriendsFragmentPresenter : IMvpWindowPresenter<ICommunityFriendsFragmentView>
