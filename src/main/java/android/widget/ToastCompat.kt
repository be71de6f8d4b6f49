package android.widget

import android.content.Context
import android.util.Log
import android.view.WindowManager
import m.a.x.toast.HookToast

/**
 * A Toast whose show never takes the app down when the window token is already gone: the
 * BadTokenException is logged and the toast is dropped. On Android 7.1 the window is added later,
 * outside show(); HookToast catches it there.
 */
internal class ToastCompat private constructor(context: Context) : HookToast(context) {

    override fun show() {
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.w(TAG, "toast dropped: ${e.message}")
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
