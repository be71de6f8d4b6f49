package app.evnelor.report.daily

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.report.dailyreport.IDailyReportView

/**
 * Presenter type of DailyReportFragment; the page asks nothing of it beyond the window presenter.
 */
interface IDailyReportPresenter : IMvpWindowPresenter<IDailyReportView>
