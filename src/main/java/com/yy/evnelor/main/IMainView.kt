package com.yy.evnelor.main

import com.yy.evnelor.ui.presenter.BasePresenterView

/**
 * 主页面 View
 */
interface IMainView : BasePresenterView
