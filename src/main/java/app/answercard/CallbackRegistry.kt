/*
 * Keeps one shared, ordered list of no-argument callbacks, and invokeCallbacks runs them in the
 * order they were added.
 */
package app.answercard

object CallbackRegistry {
    @JvmField
    val callbacks = mutableListOf<() -> Unit>()

    fun addCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }

    fun invokeCallbacks() {
        for (callback in callbacks) {
            callback()
        }
    }
}
