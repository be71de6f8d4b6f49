/*
 * Collects optional A/B test SDK settings and copies them into the YYABTestSDK config object,
 * which is taken from the singleton when the builder is created. Settings are stored as nullable
 * fields, and applyConfig copies only the non-null ones, so an unset field leaves the config's own
 * value in place. Subclasses implement init and call applyConfig before starting or applying the
 * SDK. setDebugEnv is the one setter that also acts at once, by updating KindsFacade.
 */
package app.support.abtest

import app.kinds.bridge.KindsFacade
import app.kinds.bridge.KindsLogger
import app.kinds.bridge.ProxySwitch
import com.duowan.mobile.main.kinds.ILogger
import com.duowan.mobile.main.kinds.SerializationService
import com.yy.abtest.IYYABTestLog
import com.yy.abtest.YYABTestSDK
import com.yy.abtest.http.IHttpClient

abstract class AbTestBuilder {
    private var internationalEnv: Boolean? = null
    private var debugEnv: Boolean? = null
    private var abTestType: Int? = null
    private var uid: Long? = null
    private var channel: String? = null
    private var logger: ILogger? = null
    private var areaCode: String? = null
    private var imei: String? = null
    private var extParam: String? = null
    private var httpClient: IHttpClient? = null
    private var mac: String? = null
    private var serialization: SerializationService? = null
    private var enabled: Boolean? = null
    private var httpEnabled: Boolean? = null
    private var proxyEnabled: Boolean? = null
    /**
     * Fetched once per builder; getConfig exposes this same object so subclasses can apply it
     * after applyConfig.
     */
    private val config = YYABTestSDK.getInstance().config()

    fun setDebugEnv(debug: Boolean): AbTestBuilder {
        this.debugEnv = debug
        KindsFacade.setDebug(debug)
        return this
    }

    fun setInternationalEnv(international: Boolean): AbTestBuilder {
        this.internationalEnv = international
        return this
    }

    abstract fun init()

    fun getConfig() = config

    fun getLogger(): ILogger? {
        return logger
    }


    fun getEnabled(): Boolean? {
        return enabled
    }

    protected fun applyConfig() {
        if (this.internationalEnv != null) {
            this.config.setUseInternationalEnv(this.internationalEnv!!)
        }
        if (this.debugEnv != null) {
            this.config.setUseDebugEnv(this.debugEnv!!)
        }
        if (this.abTestType != null) {
            this.config.setABTestType(this.abTestType!!)
        }
        if (this.uid != null) {
            this.config.setUid(this.uid!!)
        }
        if (this.channel != null) {
            this.config.setChannel(this.channel!!)
        }
        if (this.logger != null) {
            // The logger is wrapped to fit the SDK's log interface and also stored in
            // KindsLogger.logger, so both write to the same sink.
            this.config.setLoger(AbTestLogAdapter(this.logger!!))
            KindsLogger.logger = this.logger!!
        }
        if (this.areaCode != null) {
            this.config.setAreaCode(this.areaCode!!)
        }
        if (this.imei != null) {
            this.config.setImei(this.imei!!)
        }
        if (this.extParam != null) {
            this.config?.setExtParam(this.extParam!!)
        }
        if (this.httpClient != null) {
            this.config?.setHttpClient(this.httpClient!!)
        }
        if (this.mac != null) {
            this.config?.setMac(this.mac!!)
        }
        if (this.serialization != null) {
            // Serialization and proxy settings go to KindsFacade and ProxySwitch rather than to
            // the SDK config.
            KindsFacade.setSerializationService(this.serialization!!)
        }
        if (this.httpEnabled != null) {
            this.config.setUseHttp(this.httpEnabled!!)
        }
        if (this.proxyEnabled != null) {
            ProxySwitch.setEnabled(this.proxyEnabled!!)
        }
    }

    fun setLogger(logger: ILogger): AbTestBuilder {
        this.logger = logger
        return this
    }

    /**
     * Adapts the SDK's nullable log calls to ILogger, whose tag parameter is non-null, so a null
     * tag becomes an empty string.
     */
    private class AbTestLogAdapter internal constructor(private val logger: ILogger) : IYYABTestLog {
        override fun debug(tag: String?, message: String?) {
            logger.d(tag ?: "", message)
        }

        override fun error(tag: String?, message: String?) {
            logger.e(tag?:"", message)
        }

        override fun info(tag: String?, message: String?) {
            logger.i(tag?:"", message)
        }

        override fun verbose(tag: String?, message: String?) {
            logger.v(tag?:"", message)
        }

        override fun warn(tag: String?, message: String?) {
            logger.w(tag?:"", message)
        }

        override fun error(tag: String?, message: String?, throwable: Throwable?) {
            // ILogger's three-argument e needs a non-null Throwable, so a null one is replaced by
            // a new RuntimeException carrying this call site's stack trace.
            logger.e(tag?:"", message, throwable ?: RuntimeException())
        }
    }

}
