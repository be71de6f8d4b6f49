/*
 * Fetches recent exercise sections for a grade and publishes them as a flat point list through
 * pointsLiveData. loadPoints posts a request with a microsecond log id. Each callback path pushes
 * one ExerciseNetPointData: code 0 with the points on success, or an error code and message with
 * an empty list.
 */
package practice.dailypoints

import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExerciseNetPointData
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExercisePointData
import com.yy.evnelor.practice.oldpractice.dailyexercises.model.ExerciseSectionData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class ExercisePointLoader {

    val  pointsLiveData = MutableLiveData<ExerciseNetPointData>()
    /**
     * Shared buffer that is cleared on each successful response; only a copy is published, so
     * observers never hold this mutable list.
     */
    private val points = mutableListOf<ExercisePointData>()

    fun loadPoints(grade: Int) {
        val param = JSONObject()
        param.put("logId", MicrosClock.instance.currentMicros())
        param.put("grade", grade)
        KoHttp.postList(ApiEndpoints.instance.recentSubSectionUrl, param, ExerciseSectionData::class.java, object : ICallBack<KoBean<List<ExerciseSectionData>>>{
            override fun onSuccess(bean: KoBean<List<ExerciseSectionData>>?) {
                if (bean?.code == 0) {
                    points.clear()
                    bean.result.forEach {
                        // A section with subsections adds one point per subsection, with only the
                        // first flagged true; for example, three subsections give true, false,
                        // false. A section without subsections adds itself, flagged true.
                        if (it.subSections?.isNotEmpty() == true) {
                            it.subSections?.forEachIndexed { index, sectionData ->
                                points.add(ExercisePointData(sectionData, index == 0, false))
                            }
                        } else {
                            points.add(ExercisePointData(it.section, true, false))
                        }
                    }
                    pointsLiveData.value = ExerciseNetPointData(0, "", ArrayList(points))
                } else {
                    // A null bean becomes code -1000 with an empty message.
                    pointsLiveData.value = ExerciseNetPointData(bean?.code ?: -1000, bean?.msg ?: "", ArrayList())
                }
            }

            override fun onFailure(e: Throwable?) {
                // A network failure uses the same -1000 code as a null response, with the
                // exception message or an empty string.
                pointsLiveData.value = ExerciseNetPointData(-1000, e?.message ?: "", ArrayList())
            }
        })
    }


}
