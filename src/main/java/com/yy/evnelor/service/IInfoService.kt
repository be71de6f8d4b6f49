/*
 * ARouter provider contract that supplies launcher and main intents, the token, the uid and the
 * device id.
 */
package com.yy.evnelor.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface IInfoService : IProvider {
  fun getLauncherIntent(context: Context): Intent

  fun getMainIntent(context: Context): Intent

  fun getToken(): String

  fun getUid(): Long

  fun getHdid(): String
}
