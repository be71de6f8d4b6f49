/*
 * Presenter contract for the previous-paper screen, tied to IPreviousPaperView; it adds no
 * members.
 */
package com.yy.evnelor.previouspaper

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IPreviousPaperPresenter : IMvpWindowPresenter<IPreviousPaperView> {

}
