/*
 * Declares the window presenter type for IMultipleShareDialogView, adding no members.
 */
package com.yy.evnelor.share.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.share.view.IMultipleShareDialogView

interface IMultipleSharePresenter : IMvpWindowPresenter<IMultipleShareDialogView>
