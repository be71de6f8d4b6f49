// Stand-in for the athena SDK's multidex loading screen; the app runs with multidex off.
package tv.athena.platform.multidex

import android.app.Activity

open class LoadDexActivity : Activity()
