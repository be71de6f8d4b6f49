/*
 * Window presenter for the browse-mode view; attachView does nothing and keeps no reference.
 */
package app.practice.ui

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.browsemode.IBrowseModeView

class BrowseModePresenter : IMvpWindowPresenter<IBrowseModeView> {

	override fun attachView(view: IBrowseModeView) {
	}

}
