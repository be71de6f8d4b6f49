/*
 * Implements IPersonPresenter using the generic MvpPresenter for IPersonView.
 */
package com.yy.evnelor.personinfo

import app.mvp.MvpPresenter
import com.yy.evnelor.personinfo.ui.IPersonView

class PersonInfoPresenter : MvpPresenter<IPersonView>(), IPersonPresenter
