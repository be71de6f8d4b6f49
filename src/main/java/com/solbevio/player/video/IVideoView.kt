/*
 * The video screen's MVP view contract, which adds nothing to IMvpView.
 */
package com.solbevio.player.video

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IVideoView : IMvpView {

}
