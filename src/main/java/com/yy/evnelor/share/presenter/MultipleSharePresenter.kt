/*
 * Implements IMultipleSharePresenter purely by inheriting MvpPresenter, adding no logic.
 */
package com.yy.evnelor.share.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.share.view.IMultipleShareDialogView

class MultipleSharePresenter : MvpPresenter<IMultipleShareDialogView>(),
    IMultipleSharePresenter
