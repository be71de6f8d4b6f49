package com.yy.evnelor.video.tabs

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * View contract for the video tabs screen that adds nothing to IMvpView.
 */
interface VideoTapsView : IMvpView
