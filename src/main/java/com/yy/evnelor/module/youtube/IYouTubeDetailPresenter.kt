/*
 * Presenter contract for the YouTube detail window, bound to IYouTubeDetailView.
 */
package com.yy.evnelor.module.youtube

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IYouTubeDetailPresenter : IMvpWindowPresenter<IYouTubeDetailView> {
}
