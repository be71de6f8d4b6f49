/*
 * Declares no members beyond those inherited from IMvpView.
 */
package com.yy.evnelor.personinfo.ui

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPersonView : IMvpView
