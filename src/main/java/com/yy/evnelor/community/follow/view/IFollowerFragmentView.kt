/*
 * View contract shared by both follow list fragments; it adds nothing to IMvpView.
 */
package com.yy.evnelor.community.follow.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IFollowerFragmentView : IMvpView {
}
