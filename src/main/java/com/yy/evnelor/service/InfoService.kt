/*
 * ARouter provider at /service/info that answers IInfoService with explicit intents for
 * LauncherActivity and MainActivity, a one-time password from Auth, the last stored login uid and
 * the device id.
 */
package com.yy.evnelor.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import app.evnelor.text.util.log.Logger
import app.login.LoginUidStore
import com.yy.evnelor.LauncherActivity
import com.yy.evnelor.MainActivity
import app.device.DeviceIdProvider
import evnelor.config.AppInfo2
import tv.athena.auth.api.Auth

@Route(path = "/service/info")
class InfoService : IInfoService {
  override fun init(context: Context?) {
    Logger.debug("InfoService") { "init" }
  }

  /**
   * The returned intents carry no flags or extras.
   */
  override fun getLauncherIntent(context: Context): Intent {
    return Intent(context, LauncherActivity::class.java)
  }

  override fun getMainIntent(context: Context): Intent {
    return Intent(context, MainActivity::class.java)
  }

  /**
   * Any Throwable from Auth.getOTP is caught, so callers get an empty string instead of an
   * exception.
   */
  override fun getToken(): String {
    var token = ""
    try {
      token = Auth.getOTP(AppInfo2.appId)
    } catch (ignored: Throwable) {
      // token stays empty on failure
    }
    return token
  }

  override fun getUid(): Long {
    return LoginUidStore.getLastUid()
  }

  override fun getHdid(): String {
    return DeviceIdProvider.getDeviceId()
  }
}
