package com.yy.evnelor.practice.section

import app.mvp.MvpPresenter

/**
 * Presenter with no behaviour of its own, attached through PresenterAttach.
 */
class SectionTestPresenter : MvpPresenter<SectionTestView>()
