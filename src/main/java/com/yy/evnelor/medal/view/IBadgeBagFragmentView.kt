/*
 * Marker view type for the badge bag screen, adding nothing to IMvpView.
 */
package com.yy.evnelor.medal.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IBadgeBagFragmentView : IMvpView
