/*
 * View contract for the previous-paper screen; it adds nothing beyond IMvpView.
 */
package com.yy.evnelor.previouspaper

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPreviousPaperView : IMvpView {

}
