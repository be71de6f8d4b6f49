/*
 * Requests one page of the user's question history. It builds a JSON body from a microsecond log
 * id, the last login uid, the page number and device fields, logs it, and posts it to the history
 * endpoint.
 */
package com.yy.evnelor.history

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.config.ConfigUtil
import com.yy.evnelor.history.entity.HistoryEntity
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.util.DeviceInfo
import f.o.f.net.KoNetProvider
import app.evnelor.text.util.log.Logger
import app.login.LoginUidStore
import org.json.JSONObject

class HistoryViewModel {

    fun getHistoryData(page: Int, callback: ICallBack<KoBean<HistoryEntity>>) {
        val historyParams = JSONObject()
        historyParams.put("logId", MicrosClock.instance.currentMicros())
        historyParams.put("uid", LoginUidStore.getLastUid())
        // The page is sent as a string, so page 2 becomes "2".
        historyParams.put("page", page.toString())
        // The device fields are added before logging, so the log shows the full body.
        DeviceInfo.addDeviceInfo(historyParams)
        Logger.log(ConfigUtil.tag) {
            "getHistoryData json = $historyParams url = {${ApiEndpoints.instance.getUserInfoUrl()}}"
        }
        // The response is parsed into HistoryEntity and delivered to callback.
        KoNetProvider.getNet().postKoBean(
            ApiEndpoints.instance.quesHistoryUrl,
            historyParams,
            HistoryEntity::class.java,
            callback
        )
    }

}
