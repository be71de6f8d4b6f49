/*
 * Shared thread-safe maps, filled by SyringeInjector, from kind name to Kind class and from Kind
 * class to its KindWrapper class.
 */
package app.kinds.bridge

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import java.util.concurrent.ConcurrentHashMap

/**
 *Kind 注册表
 */
object KindRegistry {
    var kindsByName: MutableMap<String, Class<out Kind>> = ConcurrentHashMap()
    var wrappersByKind: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>> = ConcurrentHashMap()
}
