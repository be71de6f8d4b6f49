/*
 * Presenter for the section video view; attachView receives the view and ignores it.
 */
package app.video.presenter

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.video.video.ISectionVideoView

class SectionVideoPresenter : IMvpWindowPresenter<ISectionVideoView> {
    override fun attachView(view: ISectionVideoView) {

    }
}
