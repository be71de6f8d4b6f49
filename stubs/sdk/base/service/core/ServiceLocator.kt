// Stand-in for the athena SDK's service locator: the Application registers the implementations, callers look them up by interface.
package sdk.base.service.core

import java.util.concurrent.ConcurrentHashMap

object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @JvmStatic
    fun <T> getService(type: Class<T>): T? = type.cast(services[type])
}
