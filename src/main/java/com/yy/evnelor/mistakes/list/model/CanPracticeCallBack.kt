/*
 * Turns the answer to a can-practice request into a Boolean on the holder's deleteResult LiveData,
 * and writes false for any failure.
 */
package com.yy.evnelor.mistakes.list.model

import app.mistakes.list.model.DeleteStatusHolder
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import app.evnelor.text.util.log.Logger

class CanPracticeCallBack : ICallBack<KoBean<MistakeListCanPracticeModel>> {

    /**
     * Must be assigned before either callback runs, or the lateinit access throws.
     */
    lateinit var liveHolder: DeleteStatusHolder

    /**
     * LiveData值逻辑
     * kobean不为空且code等于0可以 = true
     * kobean不为空且code不等于0不可以 = false
     * kobean为空 = false
     */
    override fun onSuccess(response: KoBean<MistakeListCanPracticeModel>?) {
        Logger.debug(TAG) { "response: $response" }
        // Besides code 0, the result's can field must equal 1; a can of 0 gives false.
        liveHolder.deleteResult.value = response != null && response.code == 0 && response.result.can == 1
    }

    override fun onFailure(error: Throwable?) {
        Logger.error(TAG, error) { "onFailure" }
        liveHolder.deleteResult.value = false
    }

    companion object {
        private const val TAG = "MistakeListCanPracticeRepository"
    }
}
