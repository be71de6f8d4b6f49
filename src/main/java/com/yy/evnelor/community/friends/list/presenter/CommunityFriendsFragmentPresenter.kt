/*
 * Binds ICommunityFriendsFragmentPresenter to the MvpPresenter base for its view, adding no
 * behaviour of its own.
 */
package com.yy.evnelor.community.friends.list.presenter

import com.yy.evnelor.community.friends.list.view.ICommunityFriendsFragmentView

import app.mvp.MvpPresenter

class CommunityFriendsFragmentPresenter :
        MvpPresenter<ICommunityFriendsFragmentView>(),
        ICommunityFriendsFragmentPresenter {

}
