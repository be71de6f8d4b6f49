/*
 * Marker view type that SectionVideoFragment implements; it adds no members to IMvpView.
 */
package com.yy.evnelor.video.video

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface ISectionVideoView : IMvpView
