/*
 * Defines the MVP view contract for the ask choice bottom panel.
 */
package com.yy.evnelor.community.doubt.ask.view

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IAskChoiceBottomView : IMvpView
