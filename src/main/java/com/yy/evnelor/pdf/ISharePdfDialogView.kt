package com.yy.evnelor.pdf

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * @className  ISharePdfDialogView
 * @description 分享pdf的dialog view介绍
 */
interface ISharePdfDialogView : IMvpView {


}
