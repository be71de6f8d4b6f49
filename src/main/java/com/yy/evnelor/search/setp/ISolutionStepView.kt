/*
 * View contract that adds nothing beyond IMvpView.
 */
package com.yy.evnelor.search.setp

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ISolutionStepView : IMvpView
