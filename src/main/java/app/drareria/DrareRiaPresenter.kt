/*
 * attachView takes the window view but does nothing with it, and the presenter keeps no state.
 */
package app.drareria

import com.yy.evnelor.drareria.IDrareRiaView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

class DrareRiaPresenter : IMvpWindowPresenter<IDrareRiaView> {
    override fun attachView(view: IDrareRiaView) {

    }
}
