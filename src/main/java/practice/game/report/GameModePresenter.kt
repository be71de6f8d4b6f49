/*
 * Presenter for IGameModeView whose attachView ignores the given view and keeps no state.
 */
package practice.game.report

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.game.IGameModeView

class GameModePresenter : IMvpWindowPresenter<IGameModeView> {
    override fun attachView(view: IGameModeView) {}
}
