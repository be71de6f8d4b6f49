/*
 * Presenter attached to the previous-paper detail fragment; it adds nothing to MvpPresenter.
 */
package com.yy.evnelor.previouspaper

import app.mvp.MvpPresenter

class PreviousPaperPresenter : MvpPresenter<IPreviousPaperView>() {
}
