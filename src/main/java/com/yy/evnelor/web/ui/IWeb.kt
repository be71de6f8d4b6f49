/*
 * Marker view type for the web screen, adding nothing beyond IMvpView.
 */
package com.yy.evnelor.web.ui

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IWeb : IMvpView
