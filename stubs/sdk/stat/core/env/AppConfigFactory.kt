// Stand-in for the statistics SDK core's config factory.
package sdk.stat.core.env

import android.content.Context

object AppConfigFactory {
    @JvmStatic
    fun create(context: Context, appKey: String): AppConfig2 = AppConfig2(context, appKey)
}
