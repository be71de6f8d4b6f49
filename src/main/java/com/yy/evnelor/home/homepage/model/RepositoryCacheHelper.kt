/*
 * Stores and loads JSON snapshots as text files named key plus ".cache" in a folder under the app
 * cache directory. Objects go through Gson both ways. A missing, unreadable or unparsable file
 * becomes "" or null, with read errors logged. saveGson lets write errors propagate, and only
 * asyncSaveGson catches and logs them.
 */
package com.yy.evnelor.home.homepage.model

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object RepositoryCacheHelper {
    val cacheDirPath = RuntimeContext.appContext.cacheDir.absolutePath + "/doubtgo/repository/"

    /**
     * The folder is created once, on first use of the object, so writeFile can create files
     * without checking parent directories.
     */
    init {
        val dir = File(cacheDirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    fun writeFile(key: String, value: String) {
        val file = File("$cacheDirPath$key.cache")
        if (!file.exists()) {
            file.createNewFile()
        }

        // writeText replaces the whole file, so each save fully overwrites the previous snapshot.
        file.writeText(value)
    }

    fun saveGson(key: String, obj: Any) {
        val json = Gson().toJson(obj)
        writeFile(key, json)
    }

    fun asyncSaveGson(key: String, obj: Any, ctx: CoroutineDispatcher) {
        GlobalScope.launch(ctx) {
            try {
                saveGson(key, obj)
            } catch (e: Exception) {
                Logger.error("RepositoryCacheHelper", e) { "asyncSaveGson" }
            }
        }
    }

    fun read(key: String): String {
        val file = File("$cacheDirPath$key.cache")
        return if (!file.exists()) {
            ""
        } else {
            try {
                val content = file.readText()
                Logger.info("RepositoryCacheHelper") { "$key: $content" }
                content
            } catch (e: Exception) {
                Logger.error("RepositoryCacheHelper", e) { "asyncSaveGson" }
                ""
            }
        }
    }

    fun <T> readGsonObj(key: String, cls: Class<T>): T? {
        val content = read(key)

        // A missing file, a read error and an empty file all return null here without calling
        // Gson.
        if (content.isEmpty()) {
            return null
        }

        return try {
            Gson().fromJson(content, cls)
        } catch (e: Exception) {
            Logger.error("RepositoryCacheHelper", e) { "asyncSaveGson" }
            null
        }
    }
}
