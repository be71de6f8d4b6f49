package app.startup

import android.app.Application
import evnelor.config.AppInfo2
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.yy.hiidostatis.api.WellatoSDK

object AnalyticsInitializer {
    fun initAnalytics(application: Application) {
        // All conversion and attribution callbacks are ignored by this listener.
        val listener: AppsFlyerConversionListener = NoopConversionListener()
        // init must come before start on the same instance.
        AppsFlyerLib.getInstance().init(AppInfo2.getAppSecret(), listener, application)
        AppsFlyerLib.getInstance().start(application)

        // The customer user id is set only once the hdid arrives, so events tracked earlier have
        // none.
        WellatoSDK.g().a(application,object : WellatoSDK.HdidReceiver{
            override fun onHdidReceived(hdid: String) {
                AppsFlyerLib.getInstance().setCustomerUserId(hdid)
            }
        })

    }

    // --- Nested Helper Classes ---

    class NoopConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: Map<String?, Any?>?) {
        }

        override fun onConversionDataFail(error: String?) {}
        override fun onAppOpenAttribution(data: Map<String?, String?>?) {}
        override fun onAttributionFailure(error: String?) {}
    }
}
