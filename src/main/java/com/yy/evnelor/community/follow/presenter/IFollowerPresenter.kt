/*
 * A presenter contract for the follower view that adds no members to IMvpWindowPresenter.
 */
package com.yy.evnelor.community.follow.presenter

import com.yy.evnelor.community.follow.view.IFollowerFragmentView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IFollowerPresenter : IMvpWindowPresenter<IFollowerFragmentView>
