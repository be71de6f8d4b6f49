package app.evnelor.core.community.doubt.list

import com.yy.evnelor.community.doubt.list.IDoubtListView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * Binds the window presenter contract to the doubt list's view type.
 */
interface IDoubtListPresenter : IMvpWindowPresenter<IDoubtListView>
