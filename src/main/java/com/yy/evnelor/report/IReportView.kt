/*
 * View contract for the report window, adding one call that shows the failure view.
 */
package com.yy.evnelor.report

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IReportView : IMvpView {
    fun showFailView()
}
