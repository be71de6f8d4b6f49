/*
 * Take-photo screen presenter, inheriting all behaviour from MvpPresenter without additions.
 */
package com.yy.evnelor.community.friends.takephoto

import app.mvp.MvpPresenter

class CommunityPostTakePhotoFragmentPresenter :
    MvpPresenter<ICommunityPostTakePhotoFragmentView>(),
    ICommunityPostTakePhotoPresenter
