// Stand-in for the athena SDK's message bus (Sly): delivers a posted message to the @MessageBinding methods of registered objects and to their generated *$$SlyBinder handlers.
package module.core.event.bus

import android.os.Handler
import android.os.Looper
import android.os.Message
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBridge
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class EventBus {
    companion object {
        private abstract class Binding(val target: Any) {
            abstract fun accepts(message: Any): Boolean
            abstract fun deliver(message: Any)
        }

        private class MethodBinding(target: Any, val method: Method) : Binding(target) {
            override fun accepts(message: Any) = method.parameterTypes[0].isInstance(message)

            override fun deliver(message: Any) {
                onMain(0) { method.invoke(target, message) }
            }
        }

        private class BinderBinding(target: Any, val handler: SlyBridge.IMessageHandler, val spec: SlyBridge.a) : Binding(target) {
            override fun accepts(message: Any) = spec.messageType.isInstance(message)

            override fun deliver(message: Any) {
                val send = Runnable { handler.handlerMessage(Message.obtain().apply { obj = message }) }
                when {
                    spec.sync -> send.run()
                    spec.mainThread -> onMain(spec.delayMillis, send)
                    spec.delayMillis > 0 -> Thread { Thread.sleep(spec.delayMillis); send.run() }.start()
                    else -> send.run()
                }
            }
        }

        private val bindings = CopyOnWriteArrayList<Binding>()
        private val main = Handler(Looper.getMainLooper())
        private val bridge = SlyBridge()

        private fun onMain(delayMillis: Long, block: Runnable) {
            if (delayMillis > 0) main.postDelayed(block, delayMillis)
            else if (Looper.myLooper() == Looper.getMainLooper()) block.run() else main.post(block)
        }

        /** The target's generated binder (Name$$SlyBinder or NameSlyBinder, built from the target and the bridge), if it has one. */
        private fun binderOf(target: Any): SlyBridge.IMessageHandler? {
            val type = target.javaClass
            for (name in listOf(type.name + "$\$SlyBinder", type.name + "SlyBinder")) {
                val binderType = runCatching { Class.forName(name, true, type.classLoader) }.getOrNull() ?: continue
                val constructor = binderType.constructors.firstOrNull {
                    it.parameterTypes.size == 2 && it.parameterTypes[0].isInstance(target) &&
                        it.parameterTypes[1] == SlyBridge::class.java
                } ?: continue
                return constructor.newInstance(target, bridge) as? SlyBridge.IMessageHandler
            }
            return null
        }

        @JvmStatic
        fun register(target: Any) {
            if (bindings.any { it.target === target }) return
            val added = mutableListOf<Binding>()
            val binder = binderOf(target)
            binder?.messages()?.forEach { added.add(BinderBinding(target, binder, it)) }
            val bound = added.map { (it as BinderBinding).spec.messageType }
            var type: Class<*>? = target.javaClass
            while (type != null && type != Any::class.java) {
                type.declaredMethods.filter {
                    it.isAnnotationPresent(MessageBinding::class.java) && it.parameterTypes.size == 1 &&
                        it.parameterTypes[0] !in bound
                }.forEach { it.isAccessible = true; added.add(MethodBinding(target, it)) }
                type = type.superclass
            }
            bindings.addAll(added)
        }

        @JvmStatic
        fun unregister(target: Any) {
            bindings.removeAll { it.target === target }
        }

        /** Hands the message to every registered binding whose type takes it: @MessageBinding methods on the main thread, binders as their spec says. */
        @JvmStatic
        fun post(message: Any) {
            bindings.filter { it.accepts(message) }.forEach { it.deliver(message) }
        }
    }
}
