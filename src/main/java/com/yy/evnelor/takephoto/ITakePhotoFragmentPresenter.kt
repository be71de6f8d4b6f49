/*
 * Binds the window presenter contract to the take-photo view, adding no members.
 */
package com.yy.evnelor.takephoto

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface ITakePhotoFragmentPresenter : IMvpWindowPresenter<ITakePhotoFragmentView>
