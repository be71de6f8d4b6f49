/*
 * Marker view type binding the practice presenter to the shared MVP view contract.
 */
package com.yy.evnelor.practice.oldpractice

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IPracticeView2 : IMvpView
