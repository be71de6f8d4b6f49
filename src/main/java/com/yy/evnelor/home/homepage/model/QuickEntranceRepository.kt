/*
 * Loads the home quick-entrance data by showing a cached copy first and then the network result.
 * request starts a cache read and a POST at the same time. The cache read tries memory first, then
 * a JSON file read on a shared single-thread dispatcher. RequestCallback cancels any pending file
 * read, then delivers, remembers and saves the response unless it equals what the cache already
 * showed. cachedData lives in the companion, so every instance shares it.
 */
package com.yy.evnelor.home.homepage.model

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideRepository
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.concurrent.Executors

class QuickEntranceRepository {
    fun request(grade: Int, onSucc: (HomeQuickEntranceData) -> Unit, onError: (canUseCache: Boolean) -> Unit) {
        // Becomes true only when the file cache is empty, which forces the callback to deliver the
        // response even if it equals cachedData.
        val isCacheNotUsed = Ref.BooleanRef()
        isCacheNotUsed.element = false

        val readCacheJob = readFromCache(onSucc) {
            isCacheNotUsed.element = true
        }

        val param = JSONObject()
        val logId = MicrosClock.instance.currentMicros()
        param.put("logId", logId)
        param.put("grade", grade)
        KoHttp.postKoBean(ApiEndpoints.instance.getQuickAccessModulesUrl(),
                param, HomeQuickEntranceData::class.java,
                RequestCallback(onError, readCacheJob, isCacheNotUsed, onSucc)
        )
    }

    /**
     * On a memory hit it delivers at once and returns null. Otherwise it reads the file off the
     * main thread and returns that job so a later response can cancel it. onNoCache runs on the
     * dispatcher thread, while a file hit's onSucc runs on Main.
     */
    fun readFromCache(onSucc: (HomeQuickEntranceData) -> Unit,
                      onNoCache: () -> Unit): Job? {
        val data = cachedData
        return if (data != null) {
            onSucc(data)
            null
        } else {
            GlobalScope.launch(dispatcher) {
                val cache = RepositoryCacheHelper
                        .readGsonObj("quick_entrance", HomeQuickEntranceData::class.java)
                if (cache != null) {
                    withContext(Dispatchers.Main) {
                        cachedData = cache
                        onSucc(cache)
                    }
                } else {
                    onNoCache()
                }
            }
        }
    }

    companion object {
        /**
         * A single thread makes cache reads and writes run one after another instead of
         * overlapping.
         */
        private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        private var cachedData: HomeQuickEntranceData? = null
    }

    private class RequestCallback(
        private val onError: (canUseCache: Boolean) -> Unit,
        private val job: Job?,
        private val isCacheNotUsed: Ref.BooleanRef,
        private val onSucc: (HomeQuickEntranceData) -> Unit
    ) : ICallBack<KoBean<HomeQuickEntranceData>> {
        override fun onSuccess(result: KoBean<HomeQuickEntranceData>?) {
            if (result == null) {
                // A null result reports an error where the cache may still be used, whereas
                // onFailure passes false.
                onError(true)
            } else {
                HomeQuickEntranceGuideRepository.collectEntranceData(result.result.result)

                // Cancelling can stop a pending file-cache delivery from landing after the fresher
                // network data.
                job?.cancel()
                // Nothing to deliver when the response matches data already shown from the cache
                if (result.result != cachedData || isCacheNotUsed.element) {
                    cachedData = result.result
                    onSucc(result.result)
                    RepositoryCacheHelper.asyncSaveGson("quick_entrance", result.result, dispatcher)
                }
            }
        }

        override fun onFailure(throwable: Throwable?) {
            onError(false)
        }
    }
}
