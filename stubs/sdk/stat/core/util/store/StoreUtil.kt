// Stand-in for the statistics SDK core's store: the SDK's preferences file of the app.
package sdk.stat.core.util.store

import android.content.Context
import android.content.SharedPreferences

object StoreUtil {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun prefs(context: Context): SharedPreferences = (this.context ?: context).getSharedPreferences("wellato_core", Context.MODE_PRIVATE)
}
