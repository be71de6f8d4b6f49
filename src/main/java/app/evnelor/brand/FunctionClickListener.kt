/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view on and ignoring its
 * result.
 */
package app.evnelor.brand

import android.view.View

class FunctionClickListener constructor(@JvmField val callback: (View) -> Any) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
