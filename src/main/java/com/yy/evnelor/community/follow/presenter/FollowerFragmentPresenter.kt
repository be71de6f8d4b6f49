/*
 * A follower-view presenter that adds nothing beyond MvpPresenter and the IFollowerPresenter
 * contract.
 */
package com.yy.evnelor.community.follow.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.community.follow.view.IFollowerFragmentView

class FollowerFragmentPresenter : MvpPresenter<IFollowerFragmentView>(), IFollowerPresenter {

}
