/*
 * Declares the detail fragment presenter contract, typed to IMyDetailFragmentView; adds no
 * members.
 */
package com.yy.evnelor.my.detail.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.my.detail.view.IMyDetailFragmentView

interface IMyDetailFragmentPresenter : IMvpWindowPresenter<IMyDetailFragmentView> {

}
