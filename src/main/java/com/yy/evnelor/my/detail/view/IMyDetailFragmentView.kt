/*
 * Declares the detail fragment view contract as an IMvpView without extra members.
 */
package com.yy.evnelor.my.detail.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IMyDetailFragmentView : IMvpView {

}
