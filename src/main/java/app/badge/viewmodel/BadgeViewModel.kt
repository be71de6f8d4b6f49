/*
 * Fetches badge data over HTTP and publishes each outcome through LiveData. Every request sends a
 * JSON body holding a microsecond logId plus its own parameters. Its callback posts exactly one
 * value per response to the matching LiveData. Null bodies and failures become a placeholder with
 * code -1, so observers always receive an answer. The getters return the mutable LiveData objects
 * themselves, which callers observe.
 */
package app.badge.viewmodel

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.medal.model.Badge
import com.yy.evnelor.medal.model.BadgeBagBean
import com.yy.evnelor.medal.model.BadgeDetailBean
import org.json.JSONArray
import org.json.JSONObject

class BadgeViewModel {
    /**
     * Holds the latest badge bag result. Values are set only with postValue, so posts from
     * background threads reach observers on the main thread, and several quick posts may collapse
     * into the last one.
     */
    private val badgeBagData: MutableLiveData<KoBean<BadgeBagBean>> = MutableLiveData<KoBean<BadgeBagBean>>()
    private val baseResult: MutableLiveData<BaseBean> = MutableLiveData()

    fun badgeBagData(): MutableLiveData<KoBean<BadgeBagBean>> {
        return badgeBagData
    }

    private val badgeDetailData: MutableLiveData<KoBean<BadgeDetailBean>> = MutableLiveData<KoBean<BadgeDetailBean>>()

    fun badgeDetailData(): MutableLiveData<KoBean<BadgeDetailBean>> {
        return badgeDetailData
    }

    fun baseResult(): MutableLiveData<BaseBean> {
        return baseResult
    }

    /**
     * Sends the ids of the given badges, in list order, to the wear endpoint; an empty list sends
     * an empty ids array. Unlike the two fetches, a non-null reply is posted as is, whatever its
     * code.
     */
    fun submitBadgeIds(list: List<Badge>) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        val ids = list.map { it.id }
        json.put("ids", JSONArray(ids))
        KoHttp.postBaseBean(ApiEndpoints.instance.wearMedalsUrl, json, object : ICallBack<BaseBean?> {
            override fun onSuccess(data: BaseBean?) {
                if (data == null) {
                    baseResult().postValue(BaseBean().also { it.code = -1 })
                } else {
                    baseResult().postValue(data)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                throwable?.printStackTrace()
                baseResult().postValue(BaseBean().also { it.code = -1 })
            }
        })
    }

    fun fetchBadgeBag(viewUid: Long) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("viewUid", viewUid)
        KoHttp.postKoBean(ApiEndpoints.instance.allMedalsUrl, json, BadgeBagBean::class.java,object : ICallBack<KoBean<BadgeBagBean>?> {
            override fun onSuccess(data: KoBean<BadgeBagBean>?) {
                if (data == null) {
                    // For a null body, posts code -1 with an empty badge list, so observers can
                    // check the code instead of checking for null.
                    badgeBagData().postValue(KoBean("", -1, "", BadgeBagBean(java.util.ArrayList())))
                } else {
                    // Only code 0 passes through. Any other code is replaced by the same empty -1
                    // placeholder, which discards the server's reply.
                    if (data.code == 0) {
                        badgeBagData().postValue(data)
                    } else {
                        badgeBagData().postValue(KoBean("", -1, "", BadgeBagBean(java.util.ArrayList())))
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                throwable?.printStackTrace()
                badgeBagData().postValue(KoBean("", -1, "", BadgeBagBean(java.util.ArrayList())))
            }
        })
    }

    fun fetchBadgeDetail(id: Long) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("id", id)
        KoHttp.postKoBean(ApiEndpoints.instance.medalDetailsUrl, json, BadgeDetailBean::class.java,object : ICallBack<KoBean<BadgeDetailBean>?> {
            override fun onSuccess(bean: KoBean<BadgeDetailBean>?) {
                if (bean == null) {
                    badgeDetailData().postValue(KoBean("", -1, "", BadgeDetailBean()))
                } else {
                    // Follows the same rule as the bag fetch: code 0 passes, and anything else
                    // becomes a -1 placeholder holding a default BadgeDetailBean.
                    if (bean.code == 0) {
                        badgeDetailData().postValue(bean)
                    } else {
                        badgeDetailData().postValue(KoBean("", -1, "", BadgeDetailBean()))
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                throwable?.printStackTrace()
                badgeDetailData().postValue(KoBean("", -1, "", BadgeDetailBean()))
            }
        })
    }


}
