/*
 * Starts the A/B test SDK with a context, app key and app id. init first installs a logcat logger
 * if none was set. It then calls applyConfig so the logger and the other settings reach the
 * config, and only after that calls the SDK's init. When enabled is true, it then tries to call a
 * static proxy method reflectively and logs any failure instead of throwing.
 */
package app.support.abtest

import android.content.Context
import android.util.Log
import com.duowan.mobile.main.kinds.ILogger
import com.yy.abtest.YYABTestSDK

class AbTestInitializer(private val context: Context, private val appKey: String, private val appId: String) : AbTestBuilder() {

    override fun init() {

        if (this.getLogger() == null) {
            // The nested LogcatLogger below is the one resolved here.
            this.setLogger(LogcatLogger())
        }

        this.applyConfig()

        YYABTestSDK.getInstance().init(context, appKey, appId)
        // A null enabled skips the block, and false does nothing; only true attempts the proxy.
        this.getEnabled()?.also {
            try{
                if(it){
                    // The proxy helper is optional and only present in some builds, so it is looked up reflectively
                    val clazz = Class.forName("com.duowan.kindsActivity.proxy.YYABTestClientProxyHelper")
                    val method = clazz.getMethod("proxyABTestClientInstance", Context::class.java)
                    LogcatLogger().i("KindsInitBuilder", "proxy open")
                    // invoke with a null receiver calls the method as static; a missing class,
                    // missing method or failing call throws and is caught below.
                    method.invoke(null, context)
                }
            }catch (e: Exception){
                LogcatLogger().e("KindsInitBuilder", e)
            }
        }
    }

    internal class LogcatLogger : ILogger {

        override fun d(tag: String, s: String?) {
            Log.d(tag, s)
        }

        override fun e(tag: String, s: String?) {
            Log.e(tag, s)
        }

        override fun i(tag: String, s: String?) {
            Log.i(tag, s)
        }

        override fun v(tag: String, s: String?) {
            Log.v(tag, s)
        }

        override fun w(tag: String, s: String?) {
            Log.w(tag, s)
        }

        override fun e(tag: String, s: String?, t: Throwable) {
            Log.e(tag, s, t)
        }

        override fun e(tag: String, t: Throwable) {
            Log.e(tag, "", t)
        }
    }
}
