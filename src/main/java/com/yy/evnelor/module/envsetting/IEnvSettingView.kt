package com.yy.evnelor.module.envsetting

import com.yy.evnelor.infrastructure.mvp.IMvpView

/**
 *@ClassName IEnvSettingView
 */
interface IEnvSettingView : IMvpView
