/*
 * Presenter contract for the report window, adding one upload call that takes a position and a
 * label.
 */
package com.yy.evnelor.report

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IReportPresenter : IMvpWindowPresenter<IReportView> {
    fun wellatoUpload(position: Int, label: String)
}
