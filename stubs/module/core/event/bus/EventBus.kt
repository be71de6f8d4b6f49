// Stand-in for the athena SDK's message bus (Sly): delivers a posted message to the @MessageBinding methods of registered objects.
package module.core.event.bus

import android.os.Handler
import android.os.Looper
import tv.athena.annotation.MessageBinding
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class EventBus {
    companion object {
        private class Binding(val target: Any, val method: Method)

        private val bindings = CopyOnWriteArrayList<Binding>()
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun register(target: Any) {
            if (bindings.any { it.target === target }) return
            var type: Class<*>? = target.javaClass
            while (type != null && type != Any::class.java) {
                type.declaredMethods.filter { it.isAnnotationPresent(MessageBinding::class.java) && it.parameterTypes.size == 1 }
                    .forEach { it.isAccessible = true; bindings.add(Binding(target, it)) }
                type = type.superclass
            }
        }

        @JvmStatic
        fun unregister(target: Any) {
            bindings.removeAll { it.target === target }
        }

        /** Calls, on the main thread, every registered method whose parameter takes the message. */
        @JvmStatic
        fun post(message: Any) {
            val deliver = Runnable {
                bindings.filter { it.method.parameterTypes[0].isInstance(message) }.forEach { it.method.invoke(it.target, message) }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else main.post(deliver)
        }
    }
}
