/*
 * Loads a generated KindMapSyringe class for each module name and lets it fill the given registry
 * maps; init must be called before inject. Loaded syringes stay in a six-entry LRU cache, and
 * modules that failed to load are remembered so that later calls return false at once.
 */
package app.kinds.bridge

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import java.util.concurrent.CopyOnWriteArrayList

/**
 *Kind 注册表注入器 管理类
 */
class SyringeInjector {

    private var syringes: LruCache<String, KindMapSyringe>? = null

    // 注入失败的模块，不再重试
    private var injectedModules: MutableList<String>? = null
    fun init() {
        syringes = LruCache(6)
        injectedModules = CopyOnWriteArrayList()
    }

    fun inject(moduleName: String, feature: MutableMap<String, Class<out Kind>>, wrappers: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>>): Boolean {
        // For example, module "live" gives com.duowan.mobile.kinds.KindMapSyringeKINDSlive.
        val className = "com.duowan.mobile.kinds.KindMapSyringeKINDS$moduleName"
        KindsLogger.i("Kinds", "[KindSyringeService-inject] inject module = $className")

        try {
            if (injectedModules!!.contains(className)) {
                return false
            }
            var syringe: KindMapSyringe? = syringes!!.get(className)
            if (syringe == null) {
                syringe = Class.forName(className).getConstructor().newInstance() as KindMapSyringe
            }
            syringe.injectFeatureInto(feature, wrappers)
            // A module that succeeded can be injected again, and it reuses this cached syringe
            // while the entry is still in the cache.
            syringes!!.put(className, syringe)
            return true
        } catch (e: Exception) {
            injectedModules!!.add(className)
        }
        return false
    }

}
