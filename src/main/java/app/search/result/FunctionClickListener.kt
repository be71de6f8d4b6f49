/*
 * Adapts a Kotlin lambda into a View.OnClickListener, forwarding each clicked view to it.
 */
package app.search.result

import android.view.View

class FunctionClickListener(val handler: ((View) -> Unit)): View.OnClickListener {
    override fun onClick(view: View) {
        handler.invoke(view)
    }
}
