/*
 * Presenter typed to IPracticeRecordFragment that adds no behaviour to MvpPresenter.
 */
package com.yy.evnelor.practice.oldpractice.record

import app.mvp.MvpPresenter

class PracticeRecordPresenter : MvpPresenter<IPracticeRecordFragment>() {
}
