/*
 * A Toast subclass that, on API 25 only, reaches through reflection into the toast's mTN object
 * and its mHandler before each show. It installs a Handler.Callback that runs the handler's own
 * handleMessage inside try/catch. findField walks the class hierarchy, readField and setFieldValue
 * make the field accessible, and failures are printed rather than thrown. The constructor is
 * protected, so instances come from subclasses.
 */
package m.a.x.toast

import android.content.Context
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
internal open class HookToast protected constructor(context: Context) : Toast(context) {

    /**
     * This is used only as the tag when logging a failed hook. Being protected, only this class or
     * a subclass can assign it.
     */
    protected var logTag : String? = null

    private class HandlerCallback internal constructor(private val handler: Handler) : Handler.Callback {

        /**
         * Handler.dispatchMessage consults mCallback first and skips its own handleMessage when
         * the callback returns true. Returning true therefore means the handler runs exactly once,
         * through this wrapper, and a throwing message is printed and dropped.
         */
        override fun handleMessage(msg: Message): Boolean {
            try {
                handler.handleMessage(msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return true
        }
    }

    // Wraps mTN.mHandler so that exceptions thrown in handleMessage are caught
    fun hookToast() {
        try {
            // mTN
            val tn = getFieldValue(this, "mTN")
            // If mTN is not found, the method returns silently without logging.
            if (tn != null) {
                // mTN.mHandler
                val mHandler = getFieldValue(tn, "mHandler")
                val success = if (mHandler != null && mHandler is Handler) {
                    // Each show installs a fresh wrapper around the same handler. The wrapper
                    // calls handleMessage directly, not dispatchMessage, so repeated hooks never
                    // nest.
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

    /**
     * Returns null either when no field with that name exists up the hierarchy or when reading it
     * fails.
     */
    fun getFieldValue(target: Any, fieldName: String?): Any? {
        return readField(target, findField(target, fieldName))
    }

    override fun show() {
        // The hook runs before every show, but only when SDK_INT equals API 25 exactly; all other
        // versions just show the toast.
        if (isAndroid71()) {
            hookToast()
        }
        super.show()
    }

    fun setFieldValue(target: Any, fieldName: String?, value: Any): Boolean {
        val field: Field? = findField(target, fieldName)
        if (field != null) {
            try {
                // A final field has its FINAL bit cleared through Field's own accessFlags member.
                // Where Field has no such member, getDeclaredField throws, the catch prints the
                // error and the method returns false.
                if (Modifier.isFinal(field.modifiers)) {
                    val accessFlags = Field::class.java.getDeclaredField("accessFlags")
                    accessFlags.setAccessible(true)
                    // Masking clears only the final bit. For example, private final is 0x12, and
                    // 0x12 and not 0x10 leaves 0x02, which is private.
                    accessFlags.setInt(field, field.modifiers and Modifier.FINAL.inv())
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true)
                }
                field.set(target, value)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun readField(target: Any, field : Field?): Any? {
        if (field != null) {
            try {
                if (!field.isAccessible) {
                    field.setAccessible(true)
                }
                return field.get(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * getDeclaredField only sees fields declared on that exact class, so the loop climbs
     * superclasses one by one. For a HookToast subclass the search passes through HookToast and
     * reaches Toast, where mTN is declared. It stops before Object, so Object's own fields are
     * never returned.
     */
    fun findField(target: Any, fieldName: String?) : Field? {
        var type: Class<*> = target.javaClass
        while (type != Any::class.java) {
            try {
                return type.getDeclaredField(fieldName)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }

    companion object {

        private fun isAndroid71(): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
        }
    }

}
