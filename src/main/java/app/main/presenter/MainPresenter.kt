/*
 * Main window presenter whose attachView receives the view and ignores it.
 */
package app.main.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.main.IMainView

class MainPresenter : IMvpWindowPresenter<IMainView> {
    override fun attachView(view: IMainView) {

    }
}
