/*
 * Declares the presenter contract for the person-info window, bound to IPersonView.
 */
package com.yy.evnelor.personinfo

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.personinfo.ui.IPersonView

interface IPersonPresenter : IMvpWindowPresenter<IPersonView>
