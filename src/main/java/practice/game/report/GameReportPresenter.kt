/*
 * Presenter for IGameReportView whose attachView ignores the given view and keeps no state.
 */
package practice.game.report

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.game.IGameReportView

class GameReportPresenter : IMvpWindowPresenter<IGameReportView> {
    override fun attachView(view: IGameReportView) {}
}
