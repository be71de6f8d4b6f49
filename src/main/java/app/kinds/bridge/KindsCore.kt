package app.kinds.bridge

import android.content.Context
import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage
import java.util.Collections

/**
 * State of the kinds runtime: the manager built on the chosen storage, the application context,
 * the modules whose experiments are registered, and the config callbacks that have arrived.
 */
object KindsCore {

    class ContextHolder {
        @Volatile
        var context: Context? = null
            private set

        fun attach(context: Context) {
            this.context = context.applicationContext ?: context
        }
    }

    val holder = ContextHolder()

    @Volatile
    private var manager: KindManager? = null

    private val recordedTags: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun setup(storage: KindStorage, factory: KindWrapperFactory) {
        manager = KindManager(storage, factory)
    }

    /**
     * Registers the experiments of each module that has a generated syringe; modules without one
     * are skipped.
     */
    fun configure(moduleNames: Array<String>?) {
        val kinds = requireManager()
        moduleNames?.forEach { name ->
            val injected = kinds.injectModule(name)
            KindsLogger.i("KindsCore", "configure module = $name injected = $injected")
        }
    }

    /**
     * Notes that the config callback of this tag has arrived.
     */
    fun record(tag: String?) {
        tag ?: return
        recordedTags.add(tag)
    }

    fun isRecorded(tag: String): Boolean = recordedTags.contains(tag)

    fun <T : Kind> getKind(clz: Class<T>): T = requireManager().getKind(clz)

    private fun requireManager(): KindManager =
        manager ?: throw IllegalStateException("KindsCore is not set up: call KindsFacade.create first")
}
