/*
 * View contract for the take-photo page, adding nothing to IMvpView.
 */
package com.yy.evnelor.takephoto

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ITakePhotoFragmentView : IMvpView
