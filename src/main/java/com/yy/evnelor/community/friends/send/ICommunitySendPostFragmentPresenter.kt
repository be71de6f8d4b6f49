/*
 * Presenter contract for the send-post screen, typed to its view.
 */
package com.yy.evnelor.community.friends.send

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ICommunitySendPostFragmentPresenter :
    IMvpWindowPresenter<ICommunitySendPostFragmentView>
