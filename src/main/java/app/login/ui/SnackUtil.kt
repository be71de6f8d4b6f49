/*
 * Shows a coloured snackbar with a custom inflated layout. show must run first: it creates the
 * Snackbar and adds the layout, while showSuccess, showError and showSnack only restyle and
 * display that stored instance, and do nothing while it is null.
 */
package app.login.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.yy.login.R

import app.evnelor.text.RuntimeContext

import tv.athena.klog.api.KLog
import app.util2.view.dpToPx

class SnackUtil {
    private var snackbar: Snackbar? = null

    fun show(view: View) {
        try {
            // Each call replaces the stored snackbar, so later showSnack calls act on the most
            // recent one.
            snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        } catch (e: Exception) {
            KLog.e("SnackUtil", "make snackbar fail", e)
        }
        snackbar?.let {
            (it.view as Snackbar.SnackbarLayout).apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        RuntimeContext.appContext,
                        R.color.color_FF4E73
                    )
                )
                // The inflated layout fills the width with a height of dpToPx(89f).
                addView(
                    View.inflate(view.context, R.layout.snack, null),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(89f)
                )
            }
        }
    }

    fun showSuccess(msg: CharSequence) {
        showSnack(msg, R.color.color_00C64A, null)
    }

    fun showError(msg: CharSequence) {
        showSnack(msg, R.color.color_FF4E73, null)
    }

    fun showSnack(msg: CharSequence, color: Int, listener: View.OnClickListener?) {
        snackbar?.apply {
            val layout = this.view
            // A null listener clears any click handler set by an earlier call.
            layout.setOnClickListener(listener)
            // color is a colour resource id, resolved here to an ARGB value before it is applied.
            layout.setBackgroundColor(RuntimeContext.appContext.resources.getColor(color))
            layout.findViewById<TextView>(R.id.tv_content).run {
                text = msg
            }
            this.show()
        }
    }

}
