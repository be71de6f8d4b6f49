/*
 * View contract for the send-post screen; declares nothing beyond IMvpView.
 */
package com.yy.evnelor.community.friends.send

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ICommunitySendPostFragmentView:IMvpView {
}
