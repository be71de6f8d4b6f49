/*
 * Looks up the wrapper class for clz in KindRegistry and calls its (KindStorage, Class)
 * constructor by reflection.
 */
package app.kinds.bridge

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.KindWrapper

/**
 *Kind 包装类工厂 根据注册表生成对应的KindWrapper类
 */
class KindWrapperFactory{

    fun <T : Kind?> createWrapper(clz: Class<T>, storage: KindStorage): KindWrapper<T, *>? {
        val wrapperClass = KindRegistry.wrappersByKind[clz]
        return try {
            wrapperClass!!.getDeclaredConstructor(KindStorage::class.java, Class::class.java).newInstance(storage, clz) as KindWrapper<T, *>
        } catch (e: Exception) {
            // A missing registry entry (the !! throws) or any reflection failure gives null
            // instead of an exception.
            null
        }

    }
}
