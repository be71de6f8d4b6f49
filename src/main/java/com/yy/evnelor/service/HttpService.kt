/*
 * ARouter provider at /service/http that hands file uploads to KoHttp.postFile and returns
 * KindsWrapper's network strategy as uploadConfigAB; init only logs.
 */
package com.yy.evnelor.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.abtest.KindsWrapper
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import java.io.File

@Route(path = "/service/http")
class HttpService : IHttpService {
  override val uploadConfigAB: Int
    get() = KindsWrapper.getNetworkStrategy()

  override fun init(context: Context?) {
    Logger.debug("HttpService") { "init" }
  }

  /**
   * KoHttp.postFile takes the file before params, unlike this method's order.
   */
  override fun requestFile(url: String, params: HashMap<String, String>, file: File, callback: ICallBack<String>) {
    KoHttp.postFile(url, file, params, callback)
  }
}
