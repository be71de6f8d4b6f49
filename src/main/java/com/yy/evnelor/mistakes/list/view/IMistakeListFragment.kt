/*
 * Marker view contract for the mistake list screen, adding nothing to IMvpView.
 */
package com.yy.evnelor.mistakes.list.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IMistakeListFragment : IMvpView
