/*
 * Presenter contract for the post-detail view, specializing IMvpWindowPresenter with no extra
 * methods.
 */
package com.yy.evnelor.community.friends.detail.presenter

import com.yy.evnelor.community.friends.detail.view.ICommunityPostDetailFragment
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ICommunityPostDetailPresenter : IMvpWindowPresenter<ICommunityPostDetailFragment>
