/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package app.ui.click

import android.view.View

class FunctionClickListener(private val func: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        func(v)
    }

}
