/*
 * A Handler on the creating thread's Looper that adds no message handling.
 */
package app.toast

import android.os.Handler
import android.os.Message

class ToastHandler : Handler() {

    override fun handleMessage(message: Message?) {
        super.handleMessage(message)

    }

}
