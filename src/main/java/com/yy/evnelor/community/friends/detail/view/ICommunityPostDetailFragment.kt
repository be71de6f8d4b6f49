/*
 * View contract for the post-detail screen; it adds nothing beyond IMvpView.
 */
package com.yy.evnelor.community.friends.detail.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ICommunityPostDetailFragment : IMvpView
