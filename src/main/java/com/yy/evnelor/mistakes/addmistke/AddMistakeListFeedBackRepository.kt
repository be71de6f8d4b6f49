/*
 * Posts a question to the user's mistake list and reports the outcome through LiveData.
 * addMistake2List builds a JSON body, sends it with KoHttp, and its callback sets addResult and
 * the item's isAddedToMistakeList flag; a success also raises the shared mistake total. The
 * feedback side keeps its outcome in feedBackResult, which FeedBackCallBack sets from a network
 * reply, while FeedBackSendLog formats a log line for a feedback body.
 */
package com.yy.evnelor.mistakes.addmistke

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import app.evnelor.text.RuntimeContext
import app.client.feature.mistakes.response.AddMistakeListResponseData
import evnelor.config.MicrosClock
import evnelor.config.ApiEndpoints
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.mistakes.list.model.MistakesTotalCountRepository
import com.yy.evnelor.search.result.model.QAItem
import org.json.JSONObject

class AddMistakeListFeedBackRepository {

    companion object {
        private const val TAG = "AddMistakeListFeedBackRepository"
    }

    private val postUrl = ApiEndpoints.instance.addMistakeQuesUrl//上传到错题集的url
    private var feedBackUrl = ApiEndpoints.instance.feedbackQuesUrl//纠错的url
    /**
     * Gets one value per add attempt, holding the item, a success flag and a message; it is set
     * through value, so the callbacks must run on the main thread.
     */
    val addResult = MutableLiveData<AddMistakeListResponseData>()
    val feedBackResult = MutableLiveData<Boolean>()

    fun addMistake2List(qaItem: QAItem?, historyId: String?) {
        KoHttp.postBaseBean(postUrl, buildAddToMistakePostJson(qaItem, historyId),
                object : ICallBack<BaseBean> {

                    override fun onSuccess(bean: BaseBean?) {
                        Logger.info(TAG) { "[add to mistake list] response:$bean" }
                        // A null body also counts as failure, since bean?.code is then null rather
                        // than 0.
                        if (bean?.code != 0) {
                            val errMsg = bean?.msg ?: ""
                            addResult.value = AddMistakeListResponseData(qaItem, false, errMsg)
                            qaItem?.isAddedToMistakeList = false
                        } else {
                            // Only code 0 counts as added, and the shared total is raised before
                            // observers see the result.
                            MistakesTotalCountRepository.plus()
                            addResult.value = AddMistakeListResponseData(qaItem, true, bean?.msg ?: "")
                            qaItem?.isAddedToMistakeList = true
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        Logger.error(TAG) { "add to mistake list error" }
                        // Every transport failure is shown with the no-network string, whatever
                        // the exception was.
                        val errMsg = RuntimeContext.appContext.getString(R.string.no_net_error)
                        addResult.value = AddMistakeListResponseData(qaItem, false, errMsg)
                        qaItem?.isAddedToMistakeList = false
                    }
                })
    }

    /**
     * Body shape: a top-level logId from the microsecond clock, plus a mistakeQues object holding
     * uid, questionId and historyId.
     */
    private fun buildAddToMistakePostJson(qaItem: QAItem?, historyId: String?): JSONObject {
        val postJson = JSONObject()
        postJson.put("logId", MicrosClock.instance.currentMicros())//设置logId
        val mistakeQuesJson = JSONObject()
        mistakeQuesJson.put("uid", LoginUidStore.getLastUid().toString())
        // A null item or id sends an empty questionId rather than dropping the key.
        val questionId = qaItem?.questionId ?: ""
        mistakeQuesJson.put("questionId", questionId)
        // A null historyId leaves the key out, because org.json's put removes the mapping for a
        // null value.
        mistakeQuesJson.put("historyId", historyId)
        postJson.put("mistakeQues", mistakeQuesJson)
        Logger.info(TAG) { "upload json:$postJson" }
        return postJson
    }

    /**
     * A function type, so it fits the lambda-style Logger calls and builds the string only when
     * invoked.
     */
    class FeedBackSendLog(private val postJson: String) : () -> String {
        override fun invoke() = "send feedback:$postJson"
    }

    /**
     * Any successful reply counts as sent, whatever its content; only a failure posts false.
     */
    class FeedBackCallBack(val repository: AddMistakeListFeedBackRepository) : ICallBack<String> {
        override fun onSuccess(response: String?) {
            Logger.info(TAG) { "resolution response:$response" }
            repository.feedBackResult.value = true
        }

        override fun onFailure(e: Throwable?) {
            Logger.error(TAG) { "solution error!" }
            repository.feedBackResult.value = false
        }
    }

}
