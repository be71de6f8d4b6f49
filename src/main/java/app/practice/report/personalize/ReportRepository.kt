/*
 * Loads a practice report by posting a JSON body with a microsecond log id and the practice id to
 * recommendQuesBookUrl. The reply is parsed as KoBean<ReportData>, and each outcome ends in
 * exactly one of the two callbacks.
 */
package app.practice.report.personalize

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.personalize.report.ReportData
import org.json.JSONObject

class ReportRepository {

    fun loadReport(
            practiceId: String,
            onSucc: (result: ReportData) -> Unit,
            onError : (isServerError : Boolean) -> Unit
    ) {
        val requestParams = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("practiceId", practiceId)
        }
        KoHttp.postKoBean(
                ApiEndpoints.instance.recommendQuesBookUrl, requestParams,
                ReportData::class.java, object : ICallBack<KoBean<ReportData>> {
            override fun onSuccess(koBean: KoBean<ReportData>?) {
                val result = koBean?.result
                // A reply with no bean or no result counts as a server error (true).
                if(result!=null) {
                    onSucc(result)
                }else{
                    onError(true)
                }
            }

            // A request failure reports false, which keeps it apart from a reply that arrived
            // without a result.
            override fun onFailure(t: Throwable?) {
                onError(false)
            }
        })
    }

}
