/*
 * View contract for the take-photo screen; declares nothing beyond IMvpView.
 */
package com.yy.evnelor.community.friends.takephoto

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ICommunityPostTakePhotoFragmentView:IMvpView {
}
