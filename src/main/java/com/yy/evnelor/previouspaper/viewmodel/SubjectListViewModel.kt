/*
 * Fetches the subject ids for a user, exam type and grade from the server and publishes them as
 * LiveData. A request runs in viewModelScope: the JSON body is built and posted synchronously on
 * the IO dispatcher, then the reply is parsed. The one published list is cleared and refilled in
 * place. Any exception in the coroutine goes to ErrorHandler, which logs it and publishes null.
 */
package com.yy.evnelor.previouspaper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.http.KoHttp
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SubjectListViewModel : ViewModel() {
    companion object

    /**
     * Observers keep the same list instance, and each update mutates it and then assigns it again.
     * After an error the value stays null until a successful request publishes a fresh list.
     */
    private var mutableSubjectIds: MutableLiveData<MutableList<Int>> = MutableLiveData(ArrayList())
    val subjectIds: LiveData<MutableList<Int>> = mutableSubjectIds

    fun requestSubjectList(uid: Long, examType: Int, grade: Int) {
        viewModelScope.launch(
            ErrorHandler(
                CoroutineExceptionHandler,
                this@SubjectListViewModel
            )
        ) {
            val ret = withContext(Dispatchers.IO) {
                val jsonObject = JSONObject()
                jsonObject.put("logId", MicrosClock.instance.currentMicros())
                jsonObject.put("uid", uid)
                jsonObject.put("examType", examType)
                jsonObject.put("grade", grade)
                KoHttp.postSync(ApiEndpoints.instance.realExamSubjectListUrl, jsonObject)
            }
            // A null reply, or a null result on the next line, throws and ends up in ErrorHandler,
            // so the list is left unchanged.
            checkNotNull(ret)

            val newItems = parseSubjectIds(ret.result!!)
            mutableSubjectIds.value?.clear()
            mutableSubjectIds.value?.addAll(newItems)
            // Re-setting the same mutated list instance (or the new list when none is published)
            // makes LiveData dispatch again, so observers see the new contents.
            mutableSubjectIds.value = mutableSubjectIds.value ?: newItems
        }
    }

    // Logs a failed request and clears the published subject list.
    class ErrorHandler(
        key: CoroutineContext.Key<*>,
        private val model: SubjectListViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Uses postValue, so it may run on any thread, and observers then receive null.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("PreviousPaperDetailViewModel", exception)
            model.mutableSubjectIds.postValue(null)
        }
    }

    /**
     * Reads the integer array under "result", so {"result":[3,7]} gives [3, 7]. A missing key or a
     * non-integer entry throws JSONException, which reaches ErrorHandler.
     */
    private fun parseSubjectIds(json: String): MutableList<Int> {
        val subjectList = ArrayList<Int>()
        val subjectArray = JSONObject(json).getJSONArray("result")
        for (i in 0 until subjectArray.length()) {
            val subject = subjectArray.getInt(i)
            subjectList.add(subject)
        }
        return subjectList
    }

    /**
     * Replaces the contents in place, like a successful request. When the value is null after an
     * error, clear and addAll do nothing and null is published again.
     */
    fun replaceSubjectIds(list: List<Int>) {
        mutableSubjectIds.value?.clear()
        mutableSubjectIds.value?.addAll(list)
        mutableSubjectIds.value = mutableSubjectIds.value
    }
}
