/*
 * A presenter with no logic of its own, relying entirely on MvpPresenter.
 */
package com.yy.evnelor.takephoto

import app.mvp.MvpPresenter

class TakePhotoFragmentPresenter : MvpPresenter<ITakePhotoFragmentView>(), ITakePhotoFragmentPresenter {
}
