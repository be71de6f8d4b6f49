// Stand-in for the statistics SDK core's online config: parameters read from the config kept on the device; the
// config server is outside, so an update finds nothing new.
package sdk.stat.core.report.collect

import android.content.Context
import com.yy.hiidostatis.api.OnLineConfigListener
import sdk.stat.core.report.ConfigCache

class OnlineConfigManager(private val configCache: ConfigCache) {
    @Volatile
    private var listener: OnLineConfigListener? = null

    fun getConfigParam(context: Context, key: String): String? =
        configCache.getConfig(context, "online", null, 0, true).optString(key).takeIf { it.isNotEmpty() }

    fun setListener(listener: OnLineConfigListener?) {
        this.listener = listener
    }

    fun update(context: Context, appKey: String?) {
    }
}
