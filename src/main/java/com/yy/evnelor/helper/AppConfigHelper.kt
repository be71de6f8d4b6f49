/*
 * Parses the config string fetched for a key into a typed list with Gson, and returns the caller's
 * default list when that string is empty or is not valid JSON for the type.
 */
package com.yy.evnelor.helper

import android.text.TextUtils
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.yy.evnelor.utils.logSpendTime
import tv.athena.config.manager.AppConfig

object AppConfigHelper {

    private const val TAG = "AppConfigHelper"

    fun <T> getConfigList(key: String, typeToken: TypeToken<List<T>>): List<T>? {
        return getConfigList(key, typeToken, null)
    }

    fun <T> getConfigList(key: String, typeToken: TypeToken<List<T>>, defaultList: List<T>?): List<T>? {
        val configJson = AppConfig.d.a(key, "")
        if (TextUtils.isEmpty(configJson)) {
            return defaultList
        }

        // Only JsonSyntaxException falls back to the default list, and any other exception from
        // parsing reaches the caller; the parse time is logged through logSpendTime.
        return try {
            val configList = logSpendTime("Gson fromJson") {
                Gson().fromJson<List<T>>(configJson, typeToken.type)
            }
            configList
        } catch (e: JsonSyntaxException) {
            Logger.error(TAG) { "JsonSyntaxException: $key ${e.message}" }
            defaultList
        }
    }
}
