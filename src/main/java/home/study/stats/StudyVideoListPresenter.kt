/*
 * Presenter for the study video list view. attachView keeps no reference and starts nothing.
 */
package home.study.stats

import com.yy.evnelor.home.study.IStudyVideoListView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

class StudyVideoListPresenter : IMvpWindowPresenter<IStudyVideoListView> {
    override fun attachView(view: IStudyVideoListView) {
    }
}
