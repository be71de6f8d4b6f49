package com.yy.evnelor.main

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * 主页面 View
 */
interface IMainView : IMvpView
