/*
 * Empty view contract for book upload screens that adds nothing beyond IMvpView.
 */
package com.yy.evnelor.search.book.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IBookUploadFragmentView : IMvpView {



}
