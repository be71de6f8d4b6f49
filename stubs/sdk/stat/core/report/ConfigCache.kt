// Stand-in for the statistics SDK core's config cache. The config server is outside: configs are those kept on the
// device (none until one is stored), each under its sub tag.
package sdk.stat.core.report

import android.content.Context
import org.json.JSONObject

class ConfigCache(context: Context, private val appKey: String) {

    private fun prefs(context: Context) = context.getSharedPreferences("wellato_config_$appKey", Context.MODE_PRIVATE)

    fun getConfig(context: Context, subTag: String, sid: String?, uid: Long, cached: Boolean): JSONObject =
        JSONObject(prefs(context).getString(subTag, null) ?: "{}")

    fun getAppListConfig(context: Context, cached: Boolean): JSONObject = getConfig(context, "applist", null, 0, cached)
}
