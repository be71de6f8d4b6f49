/*
 * Implements the window presenter contract for the general search view.
 */
package app.search.map

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.video.search.IGeneralSearchView

class SearchPresenter : IMvpWindowPresenter<IGeneralSearchView> {

    override fun attachView(view: IGeneralSearchView) {
    }

}
