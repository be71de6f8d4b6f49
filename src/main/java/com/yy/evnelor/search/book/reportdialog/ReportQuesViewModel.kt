/*
 * Holds the state of a dialog for reporting a question: it builds the list of report reasons,
 * tracks which ones the user has ticked and sends or logs the chosen reason ids. requestReasons
 * fills the reasons LiveData, either at once or after two account requests that run on a
 * background coroutine. Selection is stored as positions in that list, so submitReport and
 * logSelectedReasons depend on reasons being loaded first. Request failures reach
 * ReportExceptionHandler, which posts an error entry with no reasons in it.
 */
package com.yy.evnelor.search.book.reportdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.before.AccountAnswerStatusRequester
import ask.answerer.request.BountyCoinRequester
import report.ques.dialog.ReportQuesLogger
import com.yy.evnelor.community.answer.beforeanswer.AccountAnswerStatus
import com.yy.evnelor.community.doubt.ask.model.AskBountyCoinData
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.search.result.model.EvaluateInfoUploadRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ReportQuesViewModel : ViewModel() {

    /**
     * Positions in reasonsData's reasonList, not reason ids, kept sorted ascending with no
     * duplicates.
     */
    private val selectedReasonIds = mutableListOf<Int>()

    private val hasSelectedReasons = MutableLiveData<Boolean>()

    private val reasonsData = MutableLiveData<ReasonDataList>()
    val reasons: LiveData<ReasonDataList>
        get() = reasonsData
    val hasSelectedReasonsLiveData: LiveData<Boolean>
        get() = hasSelectedReasons

    fun isAnyReasonSelected(): Boolean {
        return !selectedReasonIds.isEmpty()
    }

    fun isCurrentNoSolutionSelected(): Boolean {
        // noSolutionIndex is -1 when the list has no community reason, which matches only if -1
        // was passed to setReasonSelected.
        val noSolutionIndex = reasonsData.value?.noSolutionIndex ?: return false
        return selectedReasonIds.contains(noSolutionIndex)
    }

    fun requestReasons() {
        val reasonList = mutableListOf(
            Reason(
                ReasonType.ReasonTypeProblem,
                100,
                "No Solution"
            ),
            Reason(
                ReasonType.ReasonTypeProblem,
                101,
                "Wrong Answer"
            ))
        // When logged out, the two problem reasons are set synchronously and no request is made.
        if (!EvneLorManager.loginService().isLogin) {
            reasonsData.value = ReasonDataList(false, false, reasonList)
            return
        }
        // A failure in either request ends this coroutine and reaches ReportExceptionHandler, so
        // nothing is posted from the success path.
        viewModelScope.launch(Dispatchers.IO + ReportExceptionHandler()) {
            // The account status request starts in parallel with the bounty coin request below and
            // is only awaited when free uses remain.
            val noBanInfoDeferred = async {
                suspendCoroutine<AccountAnswerStatus> { continuation ->
                    AccountAnswerStatusRequester().requestAccountStatus({
                        continuation.resume(it)
                    }, {
                        continuation.resumeWithException(CustomHttpException(it))
                    })
                }
            }

            val bountyCoinData = suspendCoroutine<AskBountyCoinData> {
                BountyCoinRequester().requestBountyCoin({ data ->
                    it.resume(data)
                }, { error ->
                    it.resumeWithException(CustomHttpException(error))
                }, Answerer.User.type)
            }

            // The community reason 102 is added only when freeTimes is above zero and needBan() is
            // false, so a logged-in list has either two or three entries.
            if (bountyCoinData.freeTimes > 0) {
                val canUseBan = !noBanInfoDeferred.await().needBan()
                if (canUseBan) {
                    //只有可以用一次免费雇佣才能上报
                    reasonList.add(
                        Reason(
                            ReasonType.ReasonTypeCommunity,
                            102,
                            "Ask the community for free"
                        )
                    )
                }
            }
            // postValue is used because this runs on Dispatchers.IO.
            reasonsData.postValue(ReasonDataList(false, false, reasonList))
        }
    }

    fun setReasonSelected(selected: Boolean, reasonIndex: Int) {
        if (selected) {
            //默认 selectedReasonIds 中保存数据是有序的，升序
            if (!selectedReasonIds.contains(reasonIndex)) {
                selectedReasonIds.add(reasonIndex)
            }
        } else {
            selectedReasonIds.remove(reasonIndex)
        }
        // Sorting keeps the order ascending whatever order the user ticks in, e.g. ticking 1 then
        // 0 stores [0, 1].
        selectedReasonIds.sort()
        hasSelectedReasons.value = !selectedReasonIds.isEmpty()
    }

    fun submitReport(historyId: String?, questionId: String?) {
        val reasonList = mutableListOf<Int>()
        reasonsData.value?.run {
            // Walks the list in order and keeps the ids at selected positions, e.g. positions [0,
            // 2] give "100,102"; nothing is uploaded if reasons are not loaded or nothing matches.
            this.reasonList?.forEachIndexed { index, reason ->
                if (selectedReasonIds.contains(index)) {
                    reasonList.add(reason.reasonId)
                }
            }
        }
        if (reasonList.isNotEmpty()) {
            // Null history or question ids are sent as empty strings.
            EvaluateInfoUploadRepository().uploadDepreciateReason(
                historyId ?: "",
                questionId ?: "",
                reasonList.joinToString(separator = ",")
            )
        }
    }

    fun logSelectedReasons(isRequestSolution: Boolean, isForceRecognize: Boolean) {
        val sb = StringBuilder()
        // Each selected position must be inside reasonList; with positions [0, 1] the logged text
        // is "100,101".
        selectedReasonIds.forEachIndexed { index, reasonIndex ->
            if (index != 0) {
                sb.append(",")
            }
            reasonsData.value?.run {
                reasonList?.let {
                    sb.append(it[reasonIndex].reasonId)
                }
            }
        }

        ReportQuesLogger.logReason(isRequestSolution, isForceRecognize, sb.toString())
    }

    data class Reason(val type: ReasonType, val reasonId: Int, val desc: String) {
        /**
         * True only for the community type, the same test noSolutionIndex uses to find its entry.
         */
        fun isNoSolution(): Boolean {
            return type == ReasonType.ReasonTypeCommunity
        }
    }

    sealed class ReasonType(id: Int) {
        object ReasonTypeCommunity : ReasonType(0)
        object ReasonTypeProblem : ReasonType(1)
    }

    data class ReasonDataList(
        val isError: Boolean = false,
        val isServerError: Boolean = false,
        val reasonList: MutableList<Reason>? = null
    ) {

        // Index of the community reason in reasonList, or -1 if there is none
        val noSolutionIndex: Int
            get() {
                // Recomputed on every read and returns the first community entry.
                this.reasonList?.forEachIndexed { index, reason ->
                    if (reason.type == ReasonType.ReasonTypeCommunity) {
                        return index
                    }
                }
                return -1
            }

        fun hasNoSolution(): Boolean {
            return noSolutionIndex >= 0
        }

    }

    /**
     * Carries the server-error flag from a requester's error callback to ReportExceptionHandler.
     */
    class CustomHttpException(val isServerError: Boolean) : Exception()

    inner class ReportExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only request failures are turned into an error entry; any other exception is dropped
            // without updating reasons.
            if (exception is CustomHttpException) {
                reasonsData.postValue(ReasonDataList(true, exception.isServerError))
            }
        }

    }
}
