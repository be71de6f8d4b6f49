/*
 * Presenter contract for the solution step window, typed on ISolutionStepView.
 */
package com.yy.evnelor.search.setp

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ISolutionStepPresenter : IMvpWindowPresenter<ISolutionStepView>
