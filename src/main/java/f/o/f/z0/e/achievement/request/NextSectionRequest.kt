/*
 * Posts the chapter and section ids with a microsecond log id to the next-section endpoint and
 * hands the parsed NextSection to onSucc. Unlike the achievement request, both a null bean and a
 * request failure call onError(true), so the flag cannot tell the two apart here.
 */
package f.o.f.z0.e.achievement.request

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.achivement.model.NextSection
import org.json.JSONObject

class NextSectionRequest {
    fun fetchNextSection(chapterId: String, sectionId: String, onSucc: (NextSection) -> Unit, onError: (Boolean) -> Unit) {
        val json = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("chapterId", chapterId)
            put("sectionId", sectionId)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.getNextSectionUrl(), json, NextSection::class.java, NextSectionCallback(onError, onSucc))
    }

    class NextSectionCallback(
        val onError: (Boolean) -> Unit,
        val onSucc: (NextSection) -> Unit
    ) : ICallBack<KoBean<NextSection>> {
        override fun onSuccess(bean: KoBean<NextSection>?) {
            if (bean == null) {
                onError(true)
            } else {
                onSucc(bean.result)
            }
        }

        override fun onFailure(throwable: Throwable?) {
            // The throwable is dropped and the same flag as for a null bean is sent.
            onError(true)
        }
    }
}
