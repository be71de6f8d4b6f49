/*
 * Presenter for the daily report window, declaring no members of its own.
 */
package com.yy.evnelor.report.dailyreport

import app.evnelor.report.daily.IDailyReportPresenter
import app.mvp.MvpPresenter

class DailyReportPresenter : MvpPresenter<IDailyReportView>(), IDailyReportPresenter
