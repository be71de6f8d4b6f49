/*
 * View contract for the tips fragment, with no members beyond IMvpView.
 */
package com.yy.evnelor.video.tips

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface TipsVideoView : IMvpView
