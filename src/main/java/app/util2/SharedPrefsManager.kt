/*
 * Creates SharedPreferences objects lazily and caches them, each backed by a file in a "sharepref"
 * folder under the app's files directory. Each named accessor keeps its own field, filled under a
 * class-wide lock through getSharedPreferences. That method keeps one CacheSharedPreferences per
 * name in a map guarded by its own lock, so every request for the same name returns the same
 * object. getCacheFile resolves where each file lives and remembers the folder once it is known to
 * exist.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import app.evnelor.text.RuntimeContext
import java.io.File
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

object SharedPrefsManager {
    /**
     * Keyed by preference name only, so the mode of the first request for a name wins and later
     * modes are ignored.
     */
    private val prefsCache = LinkedHashMap<String, SharedPreferences>()

    private var cachedDefaultPrefs: SharedPreferences? = null
    fun getDefaultPrefs(): SharedPreferences {
        // The outer check skips the lock once the field is filled, and the inner recheck stops a
        // second thread that waited on the lock from looking the name up again.
        if (cachedDefaultPrefs == null) {
            synchronized(SharedPrefsManager::class.java) {
                if (cachedDefaultPrefs == null) {
                    cachedDefaultPrefs = getSharedPreferences(RuntimeContext.appContext, DEFAULT_NAME, Context.MODE_PRIVATE)
                }
            }
        }
        return cachedDefaultPrefs!!
    }


    private var cachedScheduleSp: SharedPreferences? = null
    fun getScheduleSp(): SharedPreferences {
        if (cachedScheduleSp == null) {
            synchronized(SharedPrefsManager::class.java) {
                if (cachedScheduleSp == null) {
                    cachedScheduleSp = getSharedPreferences(RuntimeContext.appContext, SCHEDULE_NAME, Context.MODE_PRIVATE)
                }
            }
        }
        return cachedScheduleSp!!
    }

    private var cachedHomePlayPrefs: SharedPreferences? = null
    val homePlayPrefs: SharedPreferences
        get() {
            if (cachedHomePlayPrefs == null) {
                synchronized(SharedPrefsManager::class.java) {
                    if (cachedHomePlayPrefs == null) {
                        // The preference name here is the same string as the key constant, so the
                        // backing file is sharepref/show_home_play_now.
                        cachedHomePlayPrefs = getSharedPreferences(RuntimeContext.appContext, SHOW_HOME_PLAY_NOW_KEY, Context.MODE_PRIVATE)
                    }
                }
            }
            return cachedHomePlayPrefs!!
        }

    private var cachedUpdateTimePrefs: SharedPreferences? = null
    fun getUpdateTimePrefs(): SharedPreferences {
        if (cachedUpdateTimePrefs == null) {
            synchronized(SharedPrefsManager::class.java) {
                if (cachedUpdateTimePrefs == null) {
                    cachedUpdateTimePrefs = getSharedPreferences(RuntimeContext.appContext, SHOW_UPDATE_TIME_KEY, Context.MODE_PRIVATE)
                }
            }
        }
        return cachedUpdateTimePrefs!!
    }

    private var cachedDoubtListPrefs: SharedPreferences? = null
    fun getDoubtListPrefs(): SharedPreferences {
        if (cachedDoubtListPrefs == null) {
            synchronized(SharedPrefsManager::class.java) {
                if (cachedDoubtListPrefs == null) {
                    cachedDoubtListPrefs = getSharedPreferences(RuntimeContext.appContext, FIRST_IN_DOUBT_LIST_KEY, Context.MODE_PRIVATE)
                }
            }
        }
        return cachedDoubtListPrefs!!
    }

    /**
     * Stays null until the folder is confirmed to exist, so an unresolved folder is looked up
     * again on the next call.
     */
    @Volatile
    private var cacheDir: File? = null

    // Preference files live under the app's private "sharepref" directory
    fun getCacheFile(context: Context, name: String): File {
        if (cacheDir != null) {
            return File(cacheDir, name)
        }
        val appContext = context.applicationContext
        // Falls back to the given context when it has no application context.
        val realContext = appContext?: context
        val filesDir = realContext.filesDir
        // The leading slash is still resolved against filesDir, giving filesDir/sharepref.
        val baseDir = File(filesDir, "/sharepref")
        if (!baseDir.exists()) {
            // If mkdir fails, cacheDir stays null, but the path under baseDir is still returned
            // for this call.
            if (baseDir.mkdir()) {
                cacheDir = baseDir
            }
        } else {
            cacheDir = baseDir
        }
        return File(baseDir, name)
    }

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences {
        synchronized(prefsCache) {
            val existing = prefsCache[name]
            if (existing == null) {
                val file = getCacheFile(context, name)
                // For example, a first request for "default" creates sharepref/default; any later
                // request for "default" returns this same object from the map.
                val preferences = CacheSharedPreferences(file, mode)
                prefsCache[name] = preferences
                return preferences
            }
            return existing
        }
    }

    /**
     * Each name is also the file name of its preferences under the sharepref folder.
     */
    private var DEFAULT_NAME = "default"
    private var SCHEDULE_NAME = "schedule"
    private var SHOW_UPDATE_TIME_KEY = "show_update_time"
    private var FIRST_IN_DOUBT_LIST_KEY = "is_first_in_doubt_list"
    private var SHOW_HOME_PLAY_NOW_KEY = "show_home_play_now"
}
