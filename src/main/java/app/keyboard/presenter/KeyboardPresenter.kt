/*
 * Keyboard presenter whose attachView accepts an IKeyBoardFragmentView but keeps no reference and
 * does no work.
 */
package app.keyboard.presenter

import com.yy.math.input.IKeyBoardFragmentView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

class KeyboardPresenter:IMvpWindowPresenter<IKeyBoardFragmentView> {
    override fun attachView(view: IKeyBoardFragmentView) {

    }
}
