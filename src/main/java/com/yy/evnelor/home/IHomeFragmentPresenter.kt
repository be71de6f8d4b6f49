/*
 * Presenter contract binding IMvpWindowPresenter to IHomeFragmentView; it declares nothing more.
 */
package com.yy.evnelor.home

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IHomeFragmentPresenter : IMvpWindowPresenter<IHomeFragmentView> {
}
