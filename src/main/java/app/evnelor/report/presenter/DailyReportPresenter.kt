/*
 * Presenter for the daily report view; attaching a view stores nothing.
 */
package app.evnelor.report.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.report.dailyreport.IDailyReportView

class DailyReportPresenter : IMvpWindowPresenter<IDailyReportView> {
    override fun attachView(view: IDailyReportView) {
    }
}
