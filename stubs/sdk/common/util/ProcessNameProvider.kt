// Stand-in for the athena SDK's process name lookup.
package sdk.common.util

import android.app.Application
import android.os.Build
import java.io.File

object ProcessNameProvider {
    @JvmStatic
    fun currentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        return runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
    }
}
