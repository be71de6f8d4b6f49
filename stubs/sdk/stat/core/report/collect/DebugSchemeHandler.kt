// Stand-in for the statistics SDK core's debug scheme: opening the app with it turns on the testers' floating window.
package sdk.stat.core.report.collect

import android.app.Activity
import com.yy.hiidostatis.testui.FloatingService

object DebugSchemeHandler {
    @JvmStatic
    fun open(url: String, activity: Activity) {
        FloatingService.INSTANCT.setDebug(true)
    }
}
