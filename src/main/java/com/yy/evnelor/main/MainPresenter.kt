/*
 * Presenter bound to the main view, adding no behaviour.
 */
package com.yy.evnelor.main

import app.mvp.MvpPresenter

class MainPresenter : MvpPresenter<IMainView>()
