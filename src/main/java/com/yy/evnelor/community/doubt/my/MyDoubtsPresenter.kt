/*
 * Empty presenter for MyDoubtsView, attached to MyDoubtsFragment through PresenterAttach.
 */
package com.yy.evnelor.community.doubt.my

import app.mvp.MvpPresenter

class MyDoubtsPresenter : MvpPresenter<MyDoubtsView>() {
}
