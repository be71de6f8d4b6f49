/*
 * Presenter contract for the About screen, adding nothing to IMvpWindowPresenter.
 */
package com.yy.evnelor.about

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IAboutPresenter : IMvpWindowPresenter<IAboutView> {
}
