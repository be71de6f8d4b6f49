/*
 * Empty MVP presenter attached to the send-post fragment by @PresenterAttach.
 */
package com.yy.evnelor.community.friends.send

import app.mvp.MvpPresenter

class CommunitySendPostFragmentPresenter : MvpPresenter<ICommunitySendPostFragmentView>(), ICommunitySendPostFragmentPresenter {
}
