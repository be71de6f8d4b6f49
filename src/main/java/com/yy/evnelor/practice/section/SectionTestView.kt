package com.yy.evnelor.practice.section

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * View contract that adds nothing beyond IMvpView.
 */
interface SectionTestView : IMvpView
