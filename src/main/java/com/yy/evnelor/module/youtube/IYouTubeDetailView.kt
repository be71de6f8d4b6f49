/*
 * View contract for the YouTube detail window, adding nothing beyond IMvpView.
 */
package com.yy.evnelor.module.youtube

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IYouTubeDetailView : IMvpView {
}
