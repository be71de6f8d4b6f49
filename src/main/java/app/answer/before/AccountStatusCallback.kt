/*
 * Adapts the HTTP callback to two lambdas: a non-null result goes to onSucc, a missing bean or
 * result calls onError(true), and a failure calls onError(false).
 */
package app.answer.before

import com.yy.evnelor.community.answer.beforeanswer.AccountAnswerStatus
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean

class AccountStatusCallback(private val onSucc: (status: AccountAnswerStatus) -> Unit, private val onError: (isServerError: Boolean) -> Unit) : ICallBack<KoBean<AccountAnswerStatus>> {

    override fun onSuccess(bean: KoBean<AccountAnswerStatus>?) {
        bean?.result?.also {
            onSucc(it)
        } ?: onError(true)
    }

    override fun onFailure(e: Throwable?) {
        onError(false)
    }

}
