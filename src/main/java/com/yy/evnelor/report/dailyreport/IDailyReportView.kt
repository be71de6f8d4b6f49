/*
 * View contract for the daily report window, declaring no members beyond IMvpView.
 */
package com.yy.evnelor.report.dailyreport

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IDailyReportView : IMvpView
