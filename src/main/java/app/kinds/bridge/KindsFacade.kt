/*
 * create picks a storage, hands it with a new factory to KindsCore, attaches the context and
 * returns an A/B test initializer. The storage is the activity module's storage wrapping
 * AbTestKindStorage when that class loads, otherwise AbTestKindStorage alone. AbTestKindStorage
 * reads int and string values from the A/B SDK and keeps them in AbTestCache for the rest of the
 * process.
 */
package app.kinds.bridge

import android.content.Context
import app.support.abtest.AbTestInitializer
import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.SerializationService
import com.yy.abtest.YYABTestSDK
import java.util.HashMap

/**
 * 外观模式 实现KindsCore初始化 和 接口统一
 */
object KindsFacade {

    /**
     * Empty, so the provider is ignored, as is the flag in setDebug below.
     */
    @JvmStatic
    fun setSerializationService(provider: SerializationService?) {}

    fun setDebug(debug: Boolean) {}

    @JvmStatic
    fun create(context: Context, appKey: String, appId: String):AbTestInitializer{
        var storage:KindStorage
        try {
            // 反射创建 kinds-activity 模块的 SettingActivityStorage，未编译该模块时使用默认实现
            val activityStorage = Class.forName("com.duowan.kindsActivity.SettingActivityStorage")
                .getConstructor(Context::class.java,KindStorage::class.java)
                .newInstance(context,AbTestKindStorage())
            storage = activityStorage as KindStorage
        } catch (e: Exception) {
            // Any failure here, including a missing class or constructor, falls back to the plain
            // storage.
            KindsLogger.i("KindsManager","this project don't compile kinds-activity")
            storage = AbTestKindStorage()
        }
        KindsCore.setup(storage,KindWrapperFactory())
        KindsCore.holder.attach(context)
        return AbTestInitializer(context,appKey,appId)
    }

    @JvmStatic
    fun configure(args:Array<String>?){
        KindsCore.configure(args)
    }

    /**
     * Only reads from the SDK: every put is a no-op, and getBoolean always returns false, so
     * boolean values never come from the SDK.
     */
    class AbTestKindStorage : KindStorage {

        companion object;

        override fun isDebug(): Boolean {
            return false
        }

        override fun getInt(key: String, defaultValue: Int, paramId: String): Int {
            // The first read of a key fetches the layer config, caches optInt(paramId) (0 when
            // there is no layer config) and reports the layer event; later reads use the cache and
            // report nothing.
            var config: Int? = if (AbTestCache.intValues.containsKey(key)) {
                KindsLogger.i("Kinds", "[getInt] key = $key get the abTestCacheForInt")
                AbTestCache.intValues[key]
            } else {
                AbTestCache.intValues[key] = YYABTestSDK.getInstance().getLayerConfig(key)?.optInt(paramId) ?: 0
                KindsLogger.i("Kinds", "[getInt] key = $key  get the getConfigAndReportHido")
                YYABTestSDK.getInstance().reportLayerEvent(key)
                YYABTestSDK.getInstance().getLayerConfig(key)?.optInt(paramId) ?: 0

            }

            // Zero or negative counts as unset, so a cached 0 with defaultValue 5 returns 5, and a
            // configured value of 0 can never be read.
            if (config == null || config <= 0) {
                KindsLogger.i("Kinds", "[getInt] key = $key  config is null, get the defaultValue = $defaultValue")
                config = defaultValue
            } else {
                KindsLogger.i("Kinds", "[getInt] key = $key  config = $config")
            }
            return config
        }

        override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            return false
        }

        override fun putBoolean(key: String, value: Boolean) {
        }

        override fun getString(key: String, defaultValue: String): String {
            var value: String? = if (AbTestCache.stringValues.containsKey(key)) {
                KindsLogger.i("Kinds", "[getString] key = $key get the abTestCacheForString")
                AbTestCache.stringValues[key]
            } else {
                // Caches the result, so the SDK fetch and its report run once per key.
                AbTestCache.stringValues[key] = YYABTestSDK.getInstance().getConfigAndReportHido(key)
                KindsLogger.i("Kinds", "[getString] key = $key  get the getConfigAndReportHido")
                AbTestCache.stringValues[key]
            }
            // An empty string counts as unset and yields defaultValue, as a missing one does.
            if (value == null || value.isEmpty()) {
                KindsLogger.i("Kinds", "[getString] key = $key  config is null, get the defaultValue = $defaultValue")
                value = defaultValue
            } else {
                KindsLogger.i("Kinds", "[getString] key = $key  config = $value")
            }

            return value
        }

        override fun putInt(key: String, value: Int) {
        }

        override fun putString(key: String, value: String) {
        }

    }

    /**
     * Process-wide cache shared by every AbTestKindStorage; nothing here removes entries.
     */
    internal object AbTestCache {
        val stringValues: MutableMap<String, String> = HashMap()
        val intValues: MutableMap<String, Int> = HashMap()
    }
}
