/*
 * Presenter bound to the mock report view; it adds no behaviour.
 */
package com.yy.evnelor.report.mock

import app.mvp.MvpPresenter

class MockReportPresenter : MvpPresenter<IMockReportView>()
