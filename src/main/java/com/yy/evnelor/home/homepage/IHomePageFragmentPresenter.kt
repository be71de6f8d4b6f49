/*
 * Presenter contract for the home page, bound to IHomePageFragment views.
 */
package com.yy.evnelor.home.homepage

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IHomePageFragmentPresenter : IMvpWindowPresenter<IHomePageFragment> {

}
