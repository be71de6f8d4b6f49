/*
 * ARouter provider at /service/wellato that may report a push entry when login starts.
 */
package com.yy.evnelor.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import app.evnelor.text.util.log.Logger
import app.push.report.PushReporter2
import com.yy.evnelor.module.push.PushHelper

@Route(path = "/service/wellato")
class WellatoService : IWellatoService {
  override fun init(context: Context?) {
    Logger.debug("WellatoService") { "init" }
  }

  override fun reportLoginStart() {
    // A null payload gives null == false, which is false, so only a non-null payload whose
    // isFromCreate is false is reported.
    if (PushHelper.pendingPayload?.isFromCreate == false) {
      PushReporter2.reportPushEntry(null)
    }
  }
}
