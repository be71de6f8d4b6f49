/*
 * View contract for the mock report presenter, adding no members to IMvpView.
 */
package com.yy.evnelor.report.mock

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IMockReportView : IMvpView {}
