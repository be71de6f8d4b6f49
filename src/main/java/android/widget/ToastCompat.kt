package android.widget

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A Toast whose show never takes the app down when the window token is already gone: the
 * BadTokenException is logged and the toast is dropped.
 */
class ToastCompat private constructor(context: Context) : Toast(context) {

    override fun show() {
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.w(TAG, "toast dropped: ${e.message}")
        }
    }

    /**
     * Before API 26 the toast's window is added later, in Toast.TN.handleShow, with the WindowManager
     * of the view's application context and without catching BadTokenException: the view gets a
     * context whose WindowManager drops it.
     */
    override fun setView(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                View::class.java.getDeclaredField("mContext").apply { isAccessible = true }
                    .set(view, SafeToastContext(view.context))
            } catch (e: ReflectiveOperationException) {
                Log.w(TAG, "toast view keeps its context: ${e.message}")
            }
        }
        super.setView(view)
    }

    private class SafeToastContext(base: Context) : ContextWrapper(base) {
        override fun getApplicationContext(): Context? = baseContext.applicationContext?.let(::SafeToastContext)

        override fun getSystemService(name: String): Any? {
            val service = super.getSystemService(name)
            return if (name == WINDOW_SERVICE) SafeWindowManager(service as WindowManager) else service
        }
    }

    private class SafeWindowManager(private val base: WindowManager) : WindowManager by base {
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                Log.w(TAG, "toast dropped: ${e.message}")
            }
        }
    }

    companion object {
        private const val TAG = "ToastCompat"

        /**
         * The toast shows the text in a plain TextView until the caller sets its own view.
         */
        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int): ToastCompat {
            val toast = ToastCompat(context)
            toast.duration = duration
            toast.view = TextView(context).apply { this.text = text }
            return toast
        }
    }
}
