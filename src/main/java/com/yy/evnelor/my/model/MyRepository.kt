/*
 * Loads app info from the backend config and keeps the first entry in appInfoLiveData. Success
 * with code 0 and a non-empty list stores that entry. Any other response stores null, and a
 * failure is logged and leaves the previous value in place.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.MutableLiveData
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity

class MyRepository {

    companion object {
    }

    /**
     * app相关信息：版本
     */
    val appInfoLiveData = MutableLiveData<QuesConfigAppInfoEntity>()

    /**
     * 根据后台config获取app信息
     */
    fun getAppInfoData() {
        ConfigUtil.getAppInfo(object : ICallBack<KoBean<List<QuesConfigAppInfoEntity>>> {
            override fun onSuccess(response: KoBean<List<QuesConfigAppInfoEntity>>?) {
                Logger.log("MyRepository") { "getAppInfo response $response" }
                // A non-zero code is treated like a null response and clears any earlier info.
                if (response != null && response.code == 0) {
                    val list = response.result
                    if (list.isNotEmpty()) {
                        // Only index 0 is kept and later entries are ignored. setValue must run on
                        // the main thread, unlike postValue in the other view models.
                        appInfoLiveData.value = response.result[0]
                    } else {
                        appInfoLiveData.value = null
                    }
                } else appInfoLiveData.value = null
            }

            // Unlike the other failure paths, this leaves appInfoLiveData unchanged.
            override fun onFailure(e: Throwable?) {
                Logger.log("MyRepository") { "getAppInfo onError $e" }
            }
        })
    }
}
