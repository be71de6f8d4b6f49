/*
 * Presenter bound to the keyboard fragment; it adds no behaviour of its own.
 */
package com.yy.math.input

import app.mvp.MvpPresenter

class KeyBoardPresenter : MvpPresenter<IKeyBoardFragmentView>() {

}
