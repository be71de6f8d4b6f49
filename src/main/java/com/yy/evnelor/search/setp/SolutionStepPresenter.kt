/*
 * Concrete presenter named in SolutionStepFragment's PresenterAttach annotation, with all behavior
 * inherited from MvpPresenter.
 */
package com.yy.evnelor.search.setp

import app.mvp.MvpPresenter

class SolutionStepPresenter : MvpPresenter<ISolutionStepView>(), ISolutionStepPresenter
