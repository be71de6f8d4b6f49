/*
 * Keeps the current uid as a string in memory and the last login uid as a Long in private shared
 * preferences. saveLoginUid passes a new uid to push binding, crash reporting and stats. A uid of
 * 0 unbinds push from the previously saved uid.
 */
package app.login

import android.content.Context
import com.yy.evnelor.manager.CrashManager
import com.yy.evnelor.module.push.PushManager
import com.yy.yylite.commonbase.wellato.WellatoStatisInit
import app.evnelor.text.RuntimeContext

object LoginUidStore {

    private val prefs = RuntimeContext.appContext.getSharedPreferences("login_uid", Context.MODE_PRIVATE)

    /**
     * Separate from the persisted value; only setUid changes it, and it is lost when the process
     * ends.
     */
    private var uid: String? = null

    fun setUid(uid: String?) {
        this.uid = uid
    }

    fun getUid(): String? {
        return this.uid
    }

    fun getLastUid(): Long = prefs.getLong("last_uid", 0L)

    fun saveLoginUid(currUid: Long) {

        // Read before the write below, because this older uid is the one unbound when currUid is
        // 0.
        val lastUid = getLastUid()

        if (currUid == 0L) {
            PushManager.unBindAccount2(lastUid)
        } else {
            PushManager.bindAccount2(currUid)
        }
        prefs.edit().putLong("last_uid", currUid).apply()

        CrashManager.setUid(currUid)
        WellatoStatisInit.onLogin(currUid)
    }
}
