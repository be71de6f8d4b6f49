/*
 * Presenter with no logic of its own, bound to IBrowseModeView.
 */
package com.yy.evnelor.practice.browsemode

import app.mvp.MvpPresenter

class BrowseModePresenter : MvpPresenter<IBrowseModeView>()
