package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider resolved through the route path on WellatoService.
 */
interface IWellatoService : IProvider {
  fun reportLoginStart()
}
