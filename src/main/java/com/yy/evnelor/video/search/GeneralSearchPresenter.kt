/*
 * Presenter attached to the search fragment; adds nothing of its own.
 */
package com.yy.evnelor.video.search

import app.mvp.MvpPresenter

class GeneralSearchPresenter : MvpPresenter<IGeneralSearchView>()
