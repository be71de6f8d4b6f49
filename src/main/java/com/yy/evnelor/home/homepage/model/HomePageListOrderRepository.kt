/*
 * Loads the home module order for a grade, first from cache and then from the network. The latest
 * answer is kept in a memory cache shared by all instances. readFromCache serves the memory copy
 * when its key matches, and otherwise reads disk on a single-thread dispatcher that disk writes
 * also use. request starts that read and then posts to the server. On success it cancels the disk
 * read and skips the callback when the answer equals what was already delivered.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.home.vote.HomeUiChangeChecker
import app.util2.SharedPrefsManager
import java.util.concurrent.Executors

class HomePageListOrderRepository {

    fun readFromCache(onSucc: (HomeOrderDataList) -> Unit, onNoCache: () -> Unit, cacheKey: String): Job? {
        val cache = if (cachedKey == cacheKey) cachedResult else null
        //已有内存缓存，不再读取本地缓存
        if (cache != null) {
            if (cache != null) {
                onSucc(cache)
            } else {
                onNoCache()
            }

            return null
        }

        //加载本地磁盘的缓存
        return GlobalScope.launch(cacheDispatcher) {
            val list = RepositoryCacheHelper.readGsonObj(
                cacheKey,
                HomeOrderDataList::class.java
            )
            if (list != null) {
                withContext(Dispatchers.Main) {
                    cachedResult = list
                    cachedKey = cacheKey
                    onSucc(list)
                }
            }else{
                // Unlike the success path, onNoCache runs on the cache thread, not on main.
                onNoCache()
            }
        }
    }

    fun request(grade: Int, onSucc: (HomeOrderDataList) -> Unit, onError: (Boolean) -> Unit) {
        // For example, grade 10 gives the key home_order10, which names both the memory copy and
        // the disk entry.
        val cacheKey = "home_order$grade"
        var cacheMissed = false

        val job = readFromCache(
            { onSucc(it) },{
            cacheMissed = true
        }, cacheKey)

        val lastChance = HomeUiChangeChecker().isHomeUiChangeDue()
        val params = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("isNewUser", if (lastChance) 1 else 0)
            put("grade", grade)
        }
        KoHttp.postKoBean(
            ApiEndpoints.instance.homeModulesUrl,
            params,
            HomeOrderDataList::class.java,
            object:ICallBack<KoBean<HomeOrderDataList>>{
                override fun onSuccess(bean: KoBean<HomeOrderDataList>?) {
                    if(bean==null){
                        // true marks a null response, while false from onFailure marks a failed
                        // request.
                        onError(true)
                    }else{
                        job?.cancel();

                        val result = bean.result
                        // The result is skipped only when it equals the cached one by data-class
                        // equality, under the same key, with no cache miss recorded. Otherwise it
                        // is stored, delivered and saved to disk.
                        if (result == cachedResult && cachedKey == cacheKey && !cacheMissed) {
                            return
                        }

                        cachedResult = result
                        cachedKey = cacheKey
                        onSucc(result)

                        RepositoryCacheHelper.asyncSaveGson(cacheKey, result, cacheDispatcher)
                    }

                }
                override fun onFailure(e: Throwable?) {
                    onError(false)
                }
            }
        )
    }

    class PreloadListOrderHelper {
        fun isFirstOpen() = SharedPrefsManager.getDefaultPrefs().getBoolean("APP_FIRST_OPEN", true)
        fun markFirstOpenDone() = SharedPrefsManager.getDefaultPrefs().edit().putBoolean("APP_FIRST_OPEN", false).apply()

        /**
         * Runs only on the first app open and marks that done before requesting, so a failed
         * preload is never retried.
         */
        fun preload() {
            if (!isFirstOpen()) return
            markFirstOpenDone()

            //不成功就作废了
            HomePageListOrderRepository().request(10, { }, { })
            QuickEntranceRepository().request(10,{},{})
        }

        companion object
    }

    companion object {
        /**
         * Shared by every instance; holds one grade at a time, named by cachedKey.
         */
        private var cachedResult: HomeOrderDataList? = null
        private var cachedKey: String? = null
        private val cacheDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
