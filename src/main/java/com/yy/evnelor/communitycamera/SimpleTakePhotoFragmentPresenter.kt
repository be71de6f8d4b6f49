/*
 * Presenter with no own logic, bound to the fragment's view interface.
 */
package com.yy.evnelor.communitycamera

import app.mvp.MvpPresenter

class SimpleTakePhotoFragmentPresenter :
    MvpPresenter<ISimpleTakePhotoFragmentView>(), ISimpleTakePhotoFragmentPresenter
