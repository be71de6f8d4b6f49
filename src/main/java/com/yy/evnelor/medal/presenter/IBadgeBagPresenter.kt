/*
 * Presenter contract for the badge bag screen, typed to that screen's fragment view.
 */
package com.yy.evnelor.medal.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.medal.view.IBadgeBagFragmentView

interface IBadgeBagPresenter : IMvpWindowPresenter<IBadgeBagFragmentView>
