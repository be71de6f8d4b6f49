package com.yy.evnelor.community.doubt.list

import app.mvp.MvpPresenter

/**
 * Adds nothing to MvpPresenter beyond fixing the view type to IDoubtListView.
 */
class DoubtListPresenter : MvpPresenter<IDoubtListView>()
