// Stand-in for the athena SDK's multidex loader: one dex file here, so there is nothing to load.
package tv.athena.platform.multidex

import android.app.Application
import android.content.Context

object LoadDexHelper {
    @JvmStatic
    fun load(app: Application, base: Context?, loadDexActivity: Class<*>, processName: String) {
    }
}
