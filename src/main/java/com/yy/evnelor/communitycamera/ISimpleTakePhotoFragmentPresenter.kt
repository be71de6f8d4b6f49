/*
 * Presenter contract for the simple take-photo screen, typed to its view.
 */
package com.yy.evnelor.communitycamera

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ISimpleTakePhotoFragmentPresenter : IMvpWindowPresenter<ISimpleTakePhotoFragmentView>
