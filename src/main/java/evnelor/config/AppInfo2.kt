package evnelor.config

import android.content.Context
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import java.util.UUID

/**
 * Identity of the app: its name and package, the ids it is registered under with the SDKs (from
 * the settings resource) and a uuid made once per installation.
 */
object AppInfo2 {

    private const val PREFS = "app_info"
    private const val KEY_UUID = "app_uuid"

    private val context: Context
        get() = RuntimeContext.appContext

    val appName: String
        get() = context.getString(R.string.app_name)

    /**
     * Application id of the sign-in SDK.
     */
    val appId: String
        get() = context.getString(R.string.app_id)

    val appUuid: String
        get() {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY_UUID, null)?.let { return it }
            synchronized(this) {
                return prefs.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
                    prefs.edit().putString(KEY_UUID, it).apply()
                }
            }
        }

    /**
     * Developer key of the attribution SDK.
     */
    @JvmStatic
    fun getAppSecret(): String = context.getString(R.string.app_secret)

    @JvmStatic
    fun getPackageName(): String = context.packageName
}
