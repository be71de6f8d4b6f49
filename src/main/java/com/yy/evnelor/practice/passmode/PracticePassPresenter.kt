/*
 * Declares a presenter for IPracticePassView that adds no behavior.
 */
package com.yy.evnelor.practice.passmode

import app.mvp.MvpPresenter

class PracticePassPresenter : MvpPresenter<IPracticePassView>() {

}
