package app.main.stats.report.utils

import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R

object HiidoUtils {

    /**
     * The app key of the statistics SDK, from the settings resource.
     */
    @JvmStatic
    fun getWellatoAppkey(): String = RuntimeContext.appContext.getString(R.string.wellato_app_key)
}
