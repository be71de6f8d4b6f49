/*
 * A presenter for IMockModeView whose attachView keeps nothing and does nothing.
 */
package app.mock.result

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.mock.IMockModeView

class MockModePresenter2 : IMvpWindowPresenter<IMockModeView> {
    override fun attachView(view: IMockModeView) {
    }
}
