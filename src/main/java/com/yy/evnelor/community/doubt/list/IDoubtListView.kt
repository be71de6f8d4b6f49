package com.yy.evnelor.community.doubt.list

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 * 问题列表，视图端接口提供给presenter调用
 */
interface IDoubtListView : IMvpView
