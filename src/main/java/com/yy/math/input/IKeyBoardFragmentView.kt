/*
 * Empty view contract that only extends IMvpView, adding no members.
 */
package com.yy.math.input

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IKeyBoardFragmentView : IMvpView {
}
