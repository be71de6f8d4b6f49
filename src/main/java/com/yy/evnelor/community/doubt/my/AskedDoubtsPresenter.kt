/*
 * Empty presenter bound to AskedDoubtsView that adds no behavior of its own.
 */
package com.yy.evnelor.community.doubt.my

import app.mvp.MvpPresenter

class AskedDoubtsPresenter : MvpPresenter<AskedDoubtsView>() {
}
