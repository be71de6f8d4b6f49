/*
 * Manages a book upload: it edits the repository's image list and URL map, starts the repository
 * upload in viewModelScope, and lets that upload be cancelled. The repository holds all upload
 * state and lives as long as this ViewModel. Results come back through the repository's LiveData,
 * returned by getUploadResult.
 */
package com.yy.evnelor.search.book.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yy.evnelor.noteedit.entity.ImageUrlInfo
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import com.yy.evnelor.search.book.model.BookImageUploadRepository

import app.evnelor.text.util.log.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UploadBookViewModel : ViewModel() {

    private val repository = BookImageUploadRepository()


    /**
     * Removes the URL from the URL map and also through removeImage. Each result is only logged,
     * so a URL that is missing is not an error.
     */
    fun deleteNewImageUrl(url: String) {
        val bgResult = repository.getUrlMap().remove(url)
        Logger.log("note") { "移除了准备上传到后台的图片结果 $bgResult" }
        val aliyunResult = repository.removeImage(url)
        Logger.log("note") { "移除了准备上传到阿里云的图片地址 $url  结果 $aliyunResult" }
    }

    /**
     * Only the URL map entry is dropped. Unlike deleteNewImageUrl, removeImage is not called.
     */
    fun deleteOldImageUrl(url: String) {
        val removed = repository.getUrlMap().remove(url)
        Logger.log("note") { "移除了准备上传后台的老图的地址 $url  结果 $removed" }
    }

    /**
     * Holds only the latest launch, so a second uploadBook call replaces it and cancelUpload can
     * only reach the newest job.
     */
    var uploadJob: Job? = null

    fun uploadBook(context: Context, historyId: String? = null, isbn: String, type: Int = 0, feedbackText: String = "", source: String? = "") {
        uploadJob = viewModelScope.launch {
            repository.uploadBook(context, historyId, isbn, type, feedbackText, source)
        }
    }

    fun cancelUpload() {
        Logger.log("note"){
            "调用了取消了"
        }
        val job = uploadJob
        // Skips the case where no upload was started and jobs that already finished. After
        // cancel(), isCancelled reports true even if the repository work has not stopped yet.
        if (job != null && job.isActive) {
            job.cancel()
            Logger.log("note"){ "是否被取消 ${job.isCancelled}" }
        }
    }

    fun getUploadResult(): MutableLiveData<NoteUploadResultInfo> {
        return repository.getResultLiveData()
    }

    fun addImageUrl(url: String, index: Int) {
        // The id is the current millis string followed by index: 1000 and 2 give "10002".
        repository.getImageList().add(ImageUrlInfo(url, System.currentTimeMillis().toString() + index))
    }

    fun recordImageUrl(url: String) {
        // The URL is both key and value, so recording the same URL twice keeps one entry.
        repository.getUrlMap()[url] = url
    }

}
