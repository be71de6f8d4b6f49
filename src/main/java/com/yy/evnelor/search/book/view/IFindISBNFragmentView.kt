/*
 * View contract for FindISBNFragment that adds nothing beyond IMvpView.
 */
package com.yy.evnelor.search.book.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IFindISBNFragmentView: IMvpView {


}
