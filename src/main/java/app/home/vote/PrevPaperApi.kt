/*
 * Posts a body holding only a MicrosClock logId to the previous-papers modules endpoint;
 * PrevPaperCallback, which takes onError before onSucc, yields a PrevPaperDataList or an error
 * flag.
 */
package app.home.vote

import com.yy.evnelor.home.homepage.model.PrevPaperDataList
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class PrevPaperApi() {

    fun fetchPrevPaperList(onSucc: (PrevPaperDataList) -> Unit, onError: (Boolean) -> Unit) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postKoBean(ApiEndpoints.instance.getPreviousPapersModulesUrl(), params, PrevPaperDataList::class.java, PrevPaperCallback(onError, onSucc))
    }
}
