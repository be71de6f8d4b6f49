/*
 * Wraps a NoteImageUploadRepository so the UI can queue local images, track old image addresses
 * and run an upload in viewModelScope. Callers add entries through addImageUrl and
 * addUploadingUrl, start the work with uploadImageUrl, and observe uploadResult. The URL map and
 * image list stay inside the repository and are changed in place, with deleteNewImageUrl removing
 * from both.
 */
package com.yy.evnelor.noteedit.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.noteedit.entity.ImageUrlInfo
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import com.yy.evnelor.noteedit.model.NoteImageUploadRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 用来显示和观察数据
 */
class NoteImageuploadUrlViewModel : ViewModel() {
    //上传的任务,以便中断
    private var uploadJob: Job? = null

    //图片上传的仓库
    private val repository: NoteImageUploadRepository = NoteImageUploadRepository()

    /**
     * Delegates to the repository's LiveData on every read, so observers see whatever the
     * repository posts.
     */
    val uploadResult: MutableLiveData<NoteUploadResultInfo>
        get() = repository.getResultLiveData()


    fun deleteOldImageUrl(url: String) {
        val value = repository.getUrlMap().remove(url)
        Logger.log("note") {
            "移除了准备上传后台的老图的地址 $url  结果 $value"
        }
    }

    /**
     * 上传图片
     */
    fun uploadImageUrl(context: Context, questionId: String) {
        // Each call replaces the stored job, so cancelUpload only reaches the most recent upload.
        uploadJob = viewModelScope.launch {
            repository.uploadImageUrl(context, questionId)
        }
    }

    fun cancelUpload() {
        Logger.log("note") {
            "调用取消了"
        }
        uploadJob?.run {
            if (isActive) {
                cancel()
                Logger.log("note") {
                    "是否被取消 $isCancelled"
                }
            }
        }
    }

    /**
     * 添加一个准备上传的本地图片url
     */
    fun addImageUrl(url: String, index: Int) {
        // The second field joins the current millis with index, so time 1700 and index 2 give
        // "17002".
        repository.getImageList()
            .add(ImageUrlInfo(url, "${System.currentTimeMillis()}${index}"))
    }

    /**
     * 添加一个准备上传到后台的老图地址
     */
    fun addUploadingUrl(url: String) {
        repository.getUrlMap()[url] = url
    }

    /**
     * 删除一个已经获得了url 准备上传的图片
     */
    fun deleteNewImageUrl(url: String) {
        val value = repository.getUrlMap().remove(url)
        Logger.log("note") {
            "移除了准备上传到后台的图片结果 $value"
        }
        val imageRemoved = repository.removeImage(url)
        Logger.log("note") {
            "移除了准备上传到阿里云的图片地址 $url  结果 $imageRemoved"
        }
    }
}
