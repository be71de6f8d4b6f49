/*
 * Routes a rating response into a CommunityRateViewModel. A null body, a negative code and a
 * failure each become a -1 bean with a default CommunityRateBean, and anything else is posted as
 * received.
 */
package com.yy.evnelor.community.doubt.vm

import com.yy.evnelor.community.doubt.model.CommunityRateBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import app.evnelor.text.util.log.Logger

class RateForAnswerCallback : ICallBack<KoBean<CommunityRateBean>> {
    /**
     * Must be assigned before any callback fires, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CommunityRateViewModel

    override fun onSuccess(bean: KoBean<CommunityRateBean>?) {
        if (bean == null) {
            viewModel.rateResult.postValue(KoBean("", -1, "", CommunityRateBean()))
        } else if (bean.code < 0) {
            viewModel.rateResult.postValue(KoBean("", -1, "", CommunityRateBean()))
        } else {
            viewModel.rateResult.postValue(bean)
        }
    }

    override fun onFailure(ec: Throwable?) {
        ec?.printStackTrace()
        Logger.log("community_fragment") { ec?.message }
        viewModel.rateResult.postValue(KoBean("", -1, "", CommunityRateBean()))
    }

}
