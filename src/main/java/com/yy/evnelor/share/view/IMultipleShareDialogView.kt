/*
 * View contract for the share dialog, adding nothing to IMvpView.
 */
package com.yy.evnelor.share.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IMultipleShareDialogView  : IMvpView
