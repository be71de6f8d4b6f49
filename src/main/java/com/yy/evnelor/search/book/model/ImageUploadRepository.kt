/*
 * Compresses and uploads the image files in imageList and remembers each uploaded URL in urlMap,
 * keyed by the image's timestamp. realCompress runs one IO coroutine per image and returns only
 * when all of them have finished. realUploadAliyun uploads only images whose timestamp is not yet
 * in urlMap and copies the returned URLs into urlMap. It then either posts a failure result to
 * resultLiveData or runs the caller's server job. urlMap lasts across calls, so a retry skips
 * images that were already uploaded.
 */
package com.yy.evnelor.search.book.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.evnelor.text.util.log.Logger
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.noteedit.NoteImageCompressUtil
import com.yy.evnelor.noteedit.entity.ImageUrlInfo
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

open class ImageUploadRepository {
    private val resultLiveData: MutableLiveData<NoteUploadResultInfo> = MutableLiveData()
    private val imageList = ArrayList<ImageUrlInfo>()
    /**
     * Maps an ImageUrlInfo timestamp to its uploaded URL, kept in insertion order.
     */
    private val urlMap = LinkedHashMap<String, String>()

    fun setUploadFlag(isUpload: Boolean) {
        // 空实现
    }

    fun getResultLiveData(): MutableLiveData<NoteUploadResultInfo> {
        return resultLiveData
    }

    /**
     * The break matters: removing from imageList inside its own for-each would throw
     * ConcurrentModificationException on the next iteration. When no path matches, nothing
     * changes.
     */
    fun removeImage(url: String) {
        for (urlInfo in imageList) {
            if (url == urlInfo.path) {
                urlMap.remove(urlInfo.timestamp)
                imageList.remove(urlInfo)
                break
            }
        }
    }

    fun getUrlMap(): LinkedHashMap<String, String> {
        return urlMap
    }

    fun getImageList(): ArrayList<ImageUrlInfo> {
        return imageList
    }

    init {
        Collections.synchronizedMap(urlMap)
    }

    suspend fun realUploadAliyun(context: Context, upNoteToServerHttpJob: suspend (String, JSONObject) -> Unit, courseShareId: String, data: JSONObject) {
        // Gets one entry per upload attempt; it is synchronized because the IO child coroutines
        // append to it concurrently.
        val uploadStateList = Collections.synchronizedList(ArrayList<Boolean>())

        // Gathers timestamp-to-URL results from the concurrent uploads so that urlMap is written
        // only later, in the finally block.
        val resultMap = Collections.synchronizedMap(HashMap<String, String>())

        var aliyunTime = 0L

        try {
            val startTime = System.currentTimeMillis()

            // Suspends until the outer launch and every nested IO upload have completed; a failing
            // child does not cancel its siblings.
            supervisorScope {
                launch {
                    getImageList().forEach { urlInfo ->
//                        协程生命周期判断
                        if (!isActive) {
                            // Once the scope is cancelled, this skips launching uploads for the
                            // remaining images; return@forEach only moves to the next item.
                            return@forEach
                        }

                        if (!urlMap.containsKey(urlInfo.timestamp)) {
                            Logger.log("note") {

                                "上传到阿里文件大小 " + File(urlInfo.path).length()

                            }

                            val timestamp = urlInfo.timestamp

                            launch(Dispatchers.IO) {

                                Logger.log("note") {
                                    "上传阿里子类线程 ${Thread.currentThread().name}"
                                }
//                                获取图片路径
                                val url = UploadImageUtil.uploadAndGetUrl(context, File(urlInfo.path), timestamp)
                                // A null or empty URL counts as a failed upload.
                                if (!url.isNullOrEmpty()) {
                                    uploadStateList.add(true)
                                    Logger.log("note") {
                                        "上传到阿里云成功  返回地址 $url"
                                    }
                                    resultMap[timestamp] = url
                                } else {
                                    Logger.log("note") {
                                        "上传到阿里云失败"
                                    }
                                    uploadStateList.add(false)
                                }

                            }
                        }
                    }

                }

            }

            val endTime = System.currentTimeMillis()
            val useTime = endTime - startTime
            aliyunTime += useTime
        } finally {
            // NonCancellable lets URLs from finished uploads still reach urlMap if the caller is
            // cancelled, so a retry can skip them.
            withContext(NonCancellable) {
                Logger.log("note") {
                    "网络上传耗时 $aliyunTime"
                }
                // Only timestamps still present in imageList are copied, so an image removed
                // during the upload gets no urlMap entry.
                getImageList().forEach { urlInfo ->
                    resultMap.keys.forEach { id ->
                        if (urlInfo.timestamp == id) {
                            urlMap[id] = resultMap.getValue(id)
                        }
                    }
                }
            }
        }

        // A single failure posts (null, false) and skips the server job. For example, three images
        // giving [true, false, true] post failure, yet two URLs stay in urlMap. With nothing to
        // upload the list is empty and the job runs.
        if (uploadStateList.contains(false)) {
            getResultLiveData().postValue(NoteUploadResultInfo(null, false))
            uploadStateList.clear()
        } else {
            uploadStateList.clear()
            //                继续提交服务器更新笔记内容
            upNoteToServerHttpJob(courseShareId, data)
        }

    }


    suspend fun realCompress() {
        Logger.log("note") {
            "父协程线程名  ${Thread.currentThread().name}"
        }

        val start = System.currentTimeMillis()
        // Waits for every compression job before the elapsed time is measured; one failing job
        // does not cancel the others.
        supervisorScope {
            getImageList().forEach { urlInfo ->
                launch(Dispatchers.IO) {
                    Logger.log("note") {
                        "子协程线程名  ${Thread.currentThread().name}"
                    }
                    NoteImageCompressUtil.compressResolutionAndQuality(urlInfo.path)
                }
            }
        }
        val end = System.currentTimeMillis()
        val useTime = end - start
        Logger.log("note") {
            "压缩耗时 $useTime"
        }
        Logger.log("note") {
            "压缩完成图片大小个数  ${getImageList().size}}"
        }

        // Logs each image's path, whether the file exists and its size after compression.
        getImageList().forEach { urlInfo ->
            Logger.log("note") {
                "压缩后图片路径 ${File(urlInfo.path).path} 图片是否存在 ${File(urlInfo.path).exists()} 压缩后图片大小  ${File(urlInfo.path).length()}"
            }
        }
    }
}
