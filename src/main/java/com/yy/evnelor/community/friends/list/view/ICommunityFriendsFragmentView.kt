/*
 * Marks the friends-list view type as an IMvpView, declaring no members.
 */
package com.yy.evnelor.community.friends.list.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ICommunityFriendsFragmentView : IMvpView
