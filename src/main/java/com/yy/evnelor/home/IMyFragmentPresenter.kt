/*
 * Presenter contract binding IMvpWindowPresenter to IMyFragmentView; it declares nothing more.
 */
package com.yy.evnelor.home

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IMyFragmentPresenter : IMvpWindowPresenter<IMyFragmentView> {
}
