/*
 * attachView has an empty body, so the presenter keeps no reference to the view.
 */
package mockreport.view

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.report.mock.IMockReportView

class MockReportPresenter : IMvpWindowPresenter<IMockReportView>{
    override fun attachView(view: IMockReportView) {
    }
}
