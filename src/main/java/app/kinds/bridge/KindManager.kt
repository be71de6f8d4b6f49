/*
 * Resolves Kind classes to KindWrapper instances that the factory builds over the storage, and
 * caches one wrapper per class so that getKind returns that wrapper's instance. injectModule loads
 * a module's entries into KindRegistry, which is where the factory looks up wrapper classes.
 */
package app.kinds.bridge

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import java.util.concurrent.ConcurrentHashMap

/**
 * Kind 管理类
 */
class KindManager (private val mStorage:KindStorage,private val mFactory:KindWrapperFactory){

    private val wrapperCache = ConcurrentHashMap<Class<out Kind?>, KindWrapper<*, *>?>()

    private val injector:SyringeInjector = SyringeInjector()

    init {
        // Must run before injectModule, because inject relies on the injector's cache and failure
        // list existing.
        injector.init()
    }

    fun <T : Kind?> findWrapper(clz: Class<T>?): KindWrapper<T, *>? {
        return mFactory.createWrapper(clz!!, mStorage)
    }

    fun <T : Kind> getKind(clz: Class<T>): T {
        return getWrapper(clz).instance() as T
    }


    fun <T : Kind?> getWrapper(clz: Class<T>?): KindWrapper<*, *> {
        var kindWrapper = wrapperCache[clz as Class<T>]
        if (kindWrapper == null) {
            kindWrapper = findWrapper(clz)
            if (kindWrapper == null) {
                // Reached when KindRegistry has no wrapper class for clz or its construction
                // failed, since the factory returns null in both cases.
                throw RuntimeException("Kind is not used properly, is class:" + clz.simpleName + " add kind's annotation")
            }
            wrapperCache[clz] = kindWrapper
        }
        return kindWrapper!!
    }

    fun injectModule(moduleName:String):Boolean{
        return injector.inject(moduleName,KindRegistry.kindsByName,KindRegistry.wrappersByKind)
    }
}
