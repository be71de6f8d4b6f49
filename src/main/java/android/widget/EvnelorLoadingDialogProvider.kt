/*
 * Holds one shared loading dialog and builds a new one for each activity passed in. The getter
 * returns null before the first call.
 */
package android.widget

import android.app.Activity

object EvnelorLoadingDialogProvider {
    private var mEvnelorLoadingDialog:EvnelorLoadingDialog?=null

    fun setCurrentActivity(activity: Activity) {
        mEvnelorLoadingDialog= EvnelorLoadingDialog(activity)
    }

    fun getCurrentLoadingDialog():EvnelorLoadingDialog? {
        return mEvnelorLoadingDialog
    }

}
