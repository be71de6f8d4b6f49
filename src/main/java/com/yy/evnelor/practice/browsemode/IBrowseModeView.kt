/*
 * View contract for browse mode that adds nothing to IMvpView.
 */
package com.yy.evnelor.practice.browsemode

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IBrowseModeView : IMvpView
