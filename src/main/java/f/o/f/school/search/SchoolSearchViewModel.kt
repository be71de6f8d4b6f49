/*
 * Sends the requests that save a school name and that search schools as JSON POSTs through KoHttp,
 * and publishes each outcome through its own LiveData. Each request carries a microsecond logId. A
 * null response or a transport failure becomes code -1000 with the net_error_tip message and no
 * data. Search keeps cursor and pageNum between calls: a refresh resets both, and each successful
 * page moves them on so the next non-refresh call asks for the following page.
 */
package f.o.f.school.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.util2.ResourceUtils
import com.yy.login.R
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.invite.school.SaveSchoolData
import com.yy.evnelor.invite.school.SaveSchoolResultData
import com.yy.evnelor.invite.school.SearchSchoolList
import com.yy.evnelor.invite.school.SearchSchoolResultList
import org.json.JSONObject

class SchoolSearchViewModel {
    private val saveResultLiveData = MutableLiveData<SaveSchoolResultData>()
    val saveResult: LiveData<SaveSchoolResultData>
        get() = saveResultLiveData

    fun saveSchool(schoolName: String) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("schoolName", schoolName)
        KoHttp.postKoBean(ApiEndpoints.instance.getSaveSchoolNameUrl(), json, SaveSchoolData::class.java, object : ICallBack<KoBean<SaveSchoolData?>?> {
            override fun onSuccess(bean: KoBean<SaveSchoolData?>?) {
                if (bean == null) {
                    val msg = ResourceUtils.getString(R.string.net_error_tip)
                    // -1000 marks a failure on the client side as opposed to a server code, and it
                    // carries no result.
                    saveResultLiveData.setValue(SaveSchoolResultData(-1000, msg, null))
                } else {
                    // The server's code, message and result pass through unchanged, including
                    // nonzero codes.
                    saveResultLiveData.setValue(SaveSchoolResultData(bean.code, bean.msg, bean.result))
                }
            }

            override fun onFailure(e: Throwable?) {
                val msg = ResourceUtils.getString(R.string.net_error_tip)
                saveResultLiveData.setValue(SaveSchoolResultData(-1000, msg, null))
            }
        })
    }

    /**
     * Paging state is shared by all searchSchool calls on this instance.
     */
    private var cursor = "0"
    private var pageNum = 1

    private val searchResultLiveData = MutableLiveData<SearchSchoolResultList?>()
    val searchResult: LiveData<SearchSchoolResultList?>
        get() = searchResultLiveData

    fun searchSchool(inputName: String, isFresh: Boolean) {
        // For example, a refresh sends cursor "0" and page 1; if that reply has cursor "abc", the
        // next non-refresh call sends "abc" and page 2.
        if (isFresh) {
            cursor = "0"
            pageNum = 1
        }
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("schoolName", inputName)
        json.put("cursor", cursor)
        json.put("pageNum", pageNum)
        KoHttp.postKoBean(ApiEndpoints.instance.getSchoolNameUrl(), json, SearchSchoolList::class.java, object : ICallBack<KoBean<SearchSchoolList?>?> {
            override fun onSuccess(bean: KoBean<SearchSchoolList?>?) {
                if (bean == null) {
                    val msg = ResourceUtils.getString(R.string.net_error_tip)
                    searchResultLiveData.setValue(SearchSchoolResultList(-1000, msg, null))
                } else {
                    // Only code 0 with a result counts as a page; every other reply leaves the
                    // paging state as it was.
                    if (bean.result != null && bean.code == 0) {
                        val data: SearchSchoolList? = bean.result
                        val curCursor = if (data != null) data.cursor else null
                        // Only advance the paging cursor when the server returned a usable one
                        if (curCursor != null && !curCursor.isBlank()) {
                            cursor = curCursor
                        }
                        // The page number advances even when the cursor was blank and the old
                        // cursor was kept.
                        pageNum++
                        searchResultLiveData.setValue(SearchSchoolResultList(bean.code, bean.msg, data))
                    } else {
                        // The server's code and message are published without data.
                        searchResultLiveData.setValue(SearchSchoolResultList(bean.code, bean.msg, null))
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                val msg = ResourceUtils.getString(R.string.net_error_tip)
                // Failure leaves cursor and pageNum unchanged, so a non-refresh retry asks for the
                // same page again.
                searchResultLiveData.setValue(SearchSchoolResultList(-1000, msg, null))
            }
        })
    }
}
