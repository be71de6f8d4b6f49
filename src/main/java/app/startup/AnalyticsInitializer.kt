/*
 * Starts two analytics SDKs at launch. The statistics SDK gets its app key, version and channel
 * from RuntimeContext, with the last signed-in uid supplied on demand. AppsFlyer is then started
 * with the app secret. Finally each hdid the statistics side delivers is handed to AppsFlyer.
 */
package app.startup

import android.app.Application
import app.evnelor.text.RuntimeContext
import app.login.LoginUidStore
import app.main.stats.report.utils.HiidoUtils
import evnelor.config.AppInfo2
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.yy.hiidostatis.api.OnStatisListener
import com.yy.hiidostatis.api.WellatoSDK
import sdk.stat.core.api.StatisOption

object AnalyticsInitializer {
    fun initAnalytics(application: Application) {
        // The statistics SDK: launches, heartbeats and page tracking, for the signed-in user.
        WellatoSDK.g().init(application, StatisOption().apply {
            appkey = HiidoUtils.getWellatoAppkey()
            version = RuntimeContext.versionName
            from = RuntimeContext.channel
        }, OnStatisListener { LoginUidStore.getLastUid() })

        // Attribution results are not used, since every callback of this listener is empty.
        val listener: AppsFlyerConversionListener = NoopConversionListener()
        // init must come before start on the same instance.
        AppsFlyerLib.getInstance().init(AppInfo2.getAppSecret(), listener, application)
        AppsFlyerLib.getInstance().start(application)

        // The receiver forwards each hdid it gets to the same AppsFlyer instance started above,
        // setting it as the customer user id.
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
