/*
 * Implements IMvpWindowPresenter for ISimilarExercisesView; attachView keeps no reference to the
 * view it receives.
 */
package app.similar

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.similar.ISimilarExercisesView

class SimilarModePresenter : IMvpWindowPresenter<ISimilarExercisesView> {
    override fun attachView(view: ISimilarExercisesView) {

    }
}
