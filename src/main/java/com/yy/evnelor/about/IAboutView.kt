/*
 * View contract for the About screen, declaring nothing beyond IMvpView.
 */
package com.yy.evnelor.about

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IAboutView : IMvpView {
}
