/*
 * Presenter named in the fragment's PresenterAttach, adding no behaviour to MvpPresenter.
 */
package com.yy.evnelor.practice.similar

import app.mvp.MvpPresenter

class SimilarExercisesPresenter :
    MvpPresenter<ISimilarExercisesView>()
