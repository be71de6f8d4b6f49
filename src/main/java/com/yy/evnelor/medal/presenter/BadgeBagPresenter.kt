/*
 * Presenter for the badge bag view that adds nothing to the behaviour it inherits from
 * MvpPresenter.
 */
package com.yy.evnelor.medal.presenter

import app.mvp.MvpPresenter
import com.yy.evnelor.medal.view.IBadgeBagFragmentView

class BadgeBagPresenter : MvpPresenter<IBadgeBagFragmentView>(), IBadgeBagPresenter {
}
