/*
 * Binds IFindISBNFragmentView to MvpPresenter and adds no behaviour of its own.
 */
package com.yy.evnelor.search.book.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.search.book.view.IFindISBNFragmentView

class FindISBNFragmentPresenter : MvpPresenter<IFindISBNFragmentView>(), IFindISBNFragmentPresenter {
}
