/*
 * Posts a body with a microsecond logId to the delete-status endpoint and passes the parsed
 * AccountAnswerStatus to the caller through AccountStatusCallback.
 */
package app.answer.before

import com.yy.evnelor.community.answer.beforeanswer.AccountAnswerStatus
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class AccountAnswerStatusRequester() {
    /**
     * onError receives true when the server returns no result and false when the request itself
     * fails.
     */
    fun requestAccountStatus(onSucc: (status: AccountAnswerStatus) -> Unit, onError: (isServerError: Boolean) -> Unit) {
        val paramObject = JSONObject()
        paramObject.put("logId", MicrosClock.instance.currentMicros());
        KoHttp.postKoBean<AccountAnswerStatus>(ApiEndpoints.instance.checkSystemDeleteStatusUrl, paramObject,
            AccountAnswerStatus::class.java, callback = AccountStatusCallback(onSucc, onError)
        )
    }

}
