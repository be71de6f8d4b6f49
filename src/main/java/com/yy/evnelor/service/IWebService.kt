/*
 * ARouter provider contract for registering and unregistering WebViews and for loading JavaScript
 * calls.
 */
package com.yy.evnelor.service

import android.webkit.WebView
import com.alibaba.android.arouter.facade.template.IProvider

interface IWebService : IProvider {
  fun add(webview: WebView?)

  fun loadJs(js: String)
  fun loadYyJs(params: Any, function: String)

  fun remove(webview: WebView?)
}
