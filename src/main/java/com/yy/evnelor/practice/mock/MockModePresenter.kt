/*
 * Presenter for the mock mode view; it adds no behavior.
 */
package com.yy.evnelor.practice.mock

import app.mvp.MvpPresenter

class MockModePresenter : MvpPresenter<IMockModeView>() {

}
