package app.answercard

object CallbackRegistry {
    @JvmField
    val callbacks = mutableListOf<() -> Unit>()

    fun addCallback(fuc: () -> Unit) {
        callbacks.add(fuc)
    }

    fun removeCallback(fuc: () -> Unit) {
        callbacks.remove(fuc)
    }

    fun invokeCallbacks() {
        // Runs in insertion order; adding or removing inside a callback throws.
        for (callback in callbacks) {
            callback()
        }
    }
}
