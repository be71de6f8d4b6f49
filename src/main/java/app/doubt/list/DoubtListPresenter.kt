/*
 * Presenter for the doubt list window whose attachView accepts the view and does nothing with it.
 */
package app.doubt.list

import com.yy.evnelor.community.doubt.list.IDoubtListView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

class DoubtListPresenter : IMvpWindowPresenter<IDoubtListView> {
    override fun attachView(view: IDoubtListView) {
        // empty
    }
}
