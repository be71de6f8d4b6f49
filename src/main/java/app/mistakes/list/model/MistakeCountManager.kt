/*
 * Keeps one process-wide count in LiveData, starting at 0. Every method writes it with setValue,
 * so callers must be on the main thread.
 */
package app.mistakes.list.model

import androidx.lifecycle.MutableLiveData

object MistakeCountManager {
    public val count = MutableLiveData<Int>()

    init {
        count.value = 0
    }

    public fun setCount(value: Int) {
        count.value = value
    }

    public fun reset() {
        count.value = 0
    }

    /**
     * Never goes below zero: a count of 0 or null is left unchanged.
     */
    public fun decrement() {
        val value = count.value
        if (value != null && value > 0) {
            count.value = value - 1
        }
    }

    public fun increment() {
        val value = count.value
        // A null count stays null rather than restarting at 1.
        count.value = if (value != null) value + 1 else null
    }
}
