/*
 * View contract for the simple take-photo screen, adding nothing to IMvpView.
 */
package com.yy.evnelor.communitycamera

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ISimpleTakePhotoFragmentView : IMvpView
