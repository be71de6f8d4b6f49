/*
 * Empty presenter contract that ties IFindISBNFragmentView to IMvpWindowPresenter, with no extra
 * methods.
 */
package com.yy.evnelor.search.book.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.search.book.view.IFindISBNFragmentView

interface IFindISBNFragmentPresenter : IMvpWindowPresenter<IFindISBNFragmentView> {
}
