/*
 * Presenter for IPracticeRecordOverallFragment, named by that fragment's PresenterAttach
 * annotation, adding nothing to MvpPresenter.
 */
package com.yy.evnelor.practice.oldpractice.record

import app.mvp.MvpPresenter

class PracticeRecordOverallPresenter : MvpPresenter<IPracticeRecordOverallFragment>() {

}
