/*
 * Declares the similar-exercises view contract, adding nothing beyond IMvpView.
 */
package com.yy.evnelor.practice.similar

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ISimilarExercisesView : IMvpView {
}
