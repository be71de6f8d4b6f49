/*
 * View contract for the speed dialog; it declares no members of its own.
 */
package com.solbevio.edulive.module.video.speed

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IVideoSpeedView : IMvpView {
}
