// Stand-in for the athena SDK's activity result hook.
package tv.athena.core.interceptor

import android.content.Intent

interface ActivityResultCallback {
    /** True when the callback consumed the result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
