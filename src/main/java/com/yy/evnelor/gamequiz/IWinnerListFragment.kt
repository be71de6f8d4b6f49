/*
 * View contract for the winner list, adding nothing to IMvpView.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IWinnerListFragment : IMvpView
