/*
 * Presenter bound to the pass-mode practice view through the window MVP presenter contract.
 */
package practice.passmode.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.passmode.IPracticePassView

class PassModePresenter: IMvpWindowPresenter<IPracticePassView> {
    override fun attachView(view: IPracticePassView) {
    }

}
