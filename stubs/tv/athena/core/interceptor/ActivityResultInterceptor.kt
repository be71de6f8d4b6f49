// Stand-in for the athena SDK's activity result interceptor: hands each result to the registered callbacks in turn.
package tv.athena.core.interceptor

import android.content.Intent

class ActivityResultInterceptor private constructor() {
    private val callbacks = mutableListOf<ActivityResultCallback>()

    fun registerActivityResultInterceptor(callback: ActivityResultCallback) {
        callbacks.add(callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks.toList().any { it.onActivityResult(requestCode, resultCode, data) }

    fun onDestroy() {
        callbacks.clear()
    }

    companion object {
        fun create() = ActivityResultInterceptor()
    }
}
