/*
 * Marker view contract for mock mode that adds nothing to IMvpView.
 */
package com.yy.evnelor.practice.mock

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IMockModeView : IMvpView {}
