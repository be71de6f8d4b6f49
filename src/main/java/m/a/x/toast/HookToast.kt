package m.a.x.toast

import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 *
 * 在 Android 7.1 (API 25) 上 hook Toast 的 mTN.mHandler，捕获其处理消息时抛出的异常
 *
 */
internal open class HookToast protected constructor() : Toast(null) {

    protected var logTag : String? = null

    /**
     * Runs the wrapped handler's own handleMessage inside a try, so an exception thrown while a
     * toast message is handled is printed instead of propagating.
     */
    private class HandlerCallback internal constructor(private val handler: Handler) : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            try {
                handler.handleMessage(msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Returning true stops Handler.dispatchMessage from calling handleMessage a second
            // time, outside the try.
            return true
        }
    }

    // Wraps mTN.mHandler so that exceptions thrown in handleMessage are caught
    fun hookToast() {
        try {
            // mTN
            val `object` = getFieldValue(this, "mTN")
            if (`object` != null) {
                // mTN.mHandler
                val mHandler = getFieldValue(`object`, "mHandler")
                // Only a Handler gets the callback; a missing field or any other type counts as
                // failure and is logged.
                val success = if (mHandler != null && mHandler is Handler) {
                    setFieldValue(mHandler, "mCallback",
                            HandlerCallback(mHandler))
                } else {
                    false
                }
                if (!success) {
                    Log.e(logTag, "tryToHook Toast error.")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getFieldValue(o: Any, s: String?): Any? {
        return readField(o, findField(o, s))
    }

    override fun show() {
        // Hooks only on API 25 and before super.show(), so the callback is in place before this
        // toast's messages are handled.
        if (isAndroid71()) {
            hookToast()
        }
        super.show()
    }

    fun setFieldValue(o: Any, s: String?, o1: Any): Boolean {
        val field: Field? = findField(o, s)
        if (field != null) {
            try {
                // Clears FINAL in the Field's "accessFlags" so that set() below accepts a final
                // field.
                if (Modifier.isFinal(field.modifiers)) {
                    val f = Field::class.java.getDeclaredField("accessFlags")
                    f.setAccessible(true)
                    f.setInt(field, field.modifiers and Modifier.FINAL.inv())
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true)
                }
                field.set(o, o1)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun readField(o: Any, field : Field?): Any? {
        if (field != null) {
            try {
                if (!field.isAccessible) {
                    field.setAccessible(true)
                }
                return field.get(o)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun findField(o: Any, s: String?) : Field? {
        var c: Class<*> = o.javaClass
        // Searches from the runtime class up to, but not including, Object; returns null if no
        // class declares the name.
        while (c != Any::class.java) {
            try {
                return c.getDeclaredField(s)
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        return null
    }

    companion object {

        private fun isAndroid71(): Boolean {
            // API 25 is Android 7.1.
            return Build.VERSION.SDK_INT == 25
        }
    }

}
