/*
 * Loads the signed-in user's profile by posting the last stored uid to the user-info endpoint,
 * then publishes it through a LiveData. fetchProfile sets the loading flag and either callback
 * clears it. A reply with code 0 and a result is published with grade 0 raised to 10. Any other
 * outcome calls setDefault(true), which publishes a blank ProfileEntity and may schedule another
 * fetch. retryCount counts failures across every fetch made on this instance.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ProfileInfoRepository {
    companion object {
        val TAG = "ProfileInfoRepository"
        /**
         * retryCount starts at 0 and is incremented before the compare, so counts 1 and 2 pass the
         * test against 3 and count 3 does not: this allows at most two delayed refetches.
         */
        private var maxRetry = 3
    }

    private var retryCount = 0
    private var isLoading: Boolean = false
    private var uid: Long = 0L

    private val profileInfo = MutableLiveData<ProfileEntity>()

    fun fetchProfile() {
        isLoading = true
        uid = LoginUidStore.getLastUid()
        val json = JSONObject()

        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("uid", uid)

        Logger.log(TAG) {
            "getUserInfo json = $json url = {${ApiEndpoints.instance.getUserInfoUrl()}}"
        }

        KoHttp.postKoBean(ApiEndpoints.instance.getUserInfoUrl(), json, ProfileEntity::class.java,
            object : ICallBack<KoBean<ProfileEntity>> {
                override fun onSuccess(bean: KoBean<ProfileEntity>?) {
                    Logger.log(TAG) {
                        "getAppInfoData onResponse $bean"
                    }

                    isLoading = false

                    var successful = false
                    bean?.let { koBean ->
                        if (koBean.code == 0) {
                            koBean.result?.let {
                                // Grade 0 becomes 10, the same value ProfileEntity.DEFAULT_GRADE
                                // gives as text.
                                if (it.grade == 0) {
                                    it.grade = 10
                                }
                                profileInfo.value = it
                                successful = true
                            }
                        }
                    }

                    // Reached for a null bean, a non-zero code or a null result alike.
                    if (!successful) {
                        setDefault(true)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    Logger.log(TAG) {
                        "getAppInfoData onError $e"
                    }
                    isLoading = false
                    setDefault(true)
                }
            })
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun getProfileInfo(): MutableLiveData<ProfileEntity> {
        return profileInfo
    }

    fun getUid(): Long {
        return uid
    }

    fun reset() {
        Logger.log(TAG) {
            "profileInfo.value  ${profileInfo.value}"
        }
        // Only a profile that has already been published is replaced. No retry flag is passed, so
        // a reset never adds to retryCount.
        if (profileInfo.value != null) {
            setDefault()
        }
    }

    fun setDefault(isRetry: Boolean = false) {
        if(isRetry){
            retryCount++
            if(retryCount < maxRetry){
                // The refetch starts 1.5 seconds later in GlobalScope, outside any lifecycle. The
                // blank profile below is published first.
                GlobalScope.launch {
                    delay(1500)
                    fetchProfile()
                }
            }
        }
        profileInfo.value = ProfileEntity()
    }

    fun getType(): Int {
        // Returns 0 while no profile has been published.
        return profileInfo.value?.type?:0
    }

}
