/*
 * Loads exam papers page by page from a server endpoint and exposes them as LiveData. Each request
 * builds a JSON body and posts it on the IO dispatcher. It then parses the nested result object,
 * stores the returned cursor and hasNext flag, and appends the new items to the same list. A
 * coroutine exception handler logs failures, and it sets the list to null only while cursor is
 * still "0", so observers can tell that the first page failed.
 */
package com.yy.evnelor.previouspaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.evnelor.text.util.log.Logger

import com.google.gson.Gson

import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.previouspaper.model.ExamPaperInfo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class ExamPaperListViewModel : ViewModel() {
    /**
     * Starts as an empty mutable list, and only mutable lists or null are stored, so the
     * MutableList casts below hold.
     */
    private var mutableExamPapers = MutableLiveData<List<ExamPaperInfo>?>(mutableListOf())
    var examPapers: LiveData<List<ExamPaperInfo>?> = mutableExamPapers

    private var mutableHasNext = MutableLiveData(false)
    val hasNext: LiveData<Boolean> = mutableHasNext

    /**
     * Server-issued paging cursor; "0" means no page has loaded, which the exception handler
     * checks.
     */
    var cursor: String = "0"
        private set

    companion object {
        private const val TAG = "ExamPaperListViewModel"
    }

    class ExceptionHandler(private val model: ExamPaperListViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Catches any uncaught failure in the request coroutine, including checkNotNull and JSON
         * errors; after the first page it only logs and keeps loaded items.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(TAG, exception)
            if (model.cursor == "0") {
                model.mutableExamPapers.postValue(null)
            }
        }
    }

    fun clearExamPapers() {
        mutableExamPapers.value?.let {
            (it as MutableList).clear()
        }
    }

    fun requestExamPapers(
        uid: Long,
        subjectId: Int,
        grade: Int,
        examType: Int,
        cursor: String = this.cursor,
        limit: Int = 10
    ) {
        viewModelScope.launch(ExceptionHandler(this)) {
            // checkNotNull throws IllegalStateException on a null response, which reaches
            // ExceptionHandler.
            val response = checkNotNull(withContext(Dispatchers.IO) {
                val jsonObject = JSONObject().apply {
                    put("logId", MicrosClock.instance.currentMicros())
                    put("uid", uid)
                    put("subjectId", subjectId)
                    put("grade", grade)
                    put("cursor", cursor)
                    put("examType", examType)
                    put("limit", limit)
                }
                KoHttp.postSync(ApiEndpoints.instance.getRealExamPaperListUrl(), jsonObject)
            })
            Logger.info(TAG) { "result:${response.result}" }
            // Expects an outer object whose "result" object holds a "result" array plus "cursor"
            // and "hasNext"; a missing object or array throws JSONException.
            val result = JSONObject(response.result).getJSONObject("result")

            val list = result.getJSONArray("result")
            val type = ExamPaperInfoListType().type
            val data = Gson().fromJson<List<ExamPaperInfo>>(list.toString(), type)
            Logger.info(TAG) { "data:$data" }

            // 获取是否下一页的flag
            this@ExamPaperListViewModel.cursor = result.optString("cursor")
            // Only an exact 1 means more pages; a missing hasNext defaults to 0, giving false.
            mutableHasNext.value = result.optInt("hasNext", 0) == 1
            // Appends in place so pages accumulate; starts a new list if it was set to null.
            val papers = (mutableExamPapers.value ?: mutableListOf<ExamPaperInfo>()) as MutableList<ExamPaperInfo>
            papers.addAll(data)
            // Setting the same instance still notifies observers; for example, 10 loaded items
            // plus a page of 10 gives 20.
            mutableExamPapers.value = papers
        }
    }

    /**
     * Uses the stored cursor, so repeated calls fetch successive pages with limit 10.
     */
    fun requestExamPapers(uid: Long, subjectId: Int, grade: Int, examType: Int) {
        requestExamPapers(uid, subjectId, grade, examType, cursor)
    }
}
