package com.yy.evnelor.drareria

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * Adds no members to IMvpView; it is the view type shared by DrareRiaFragment and
 * DrareRiaPresenter.
 */
interface IDrareRiaView : IMvpView {

}
