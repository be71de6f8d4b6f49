/*
 * Presenter contract for the take-photo screen, typed to its view.
 */
package com.yy.evnelor.community.friends.takephoto

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ICommunityPostTakePhotoPresenter :
    IMvpWindowPresenter<ICommunityPostTakePhotoFragmentView>
