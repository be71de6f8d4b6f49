/*
 * Loads a user's profile over HTTP and publishes it through LiveData. loadPersonInfo posts a JSON
 * body holding a log id and the queried uid. A bean with code 0 has its result published. A null
 * bean, any other code or a request failure publishes the default profile instead, so observers
 * still receive a value.
 */
package com.yy.evnelor.my.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoRepository

import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONObject

class PersonInfoViewModel : ViewModel() {
    private val mutableProfile = MutableLiveData<ProfileEntity>()
    /**
     * Read-only view of the backing field, so only this class can post new profiles.
     */
    val profile: LiveData<ProfileEntity> = mutableProfile

    fun setDefaultProfile() {
        // Fallback profile, published when a load does not succeed.
        mutableProfile.value = ProfileEntity("", "", 10, 0, "")
    }

    fun loadPersonInfo(uid: Long) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("queryUid", uid)
        Logger.log(ProfileInfoRepository.TAG) { "getUserInfo json = $json url = {${ApiEndpoints.instance.getUserInfoUrl()}}" }
        KoHttp.postKoBean(
            ApiEndpoints.instance.getUserInfoUrl(),
            json,
            ProfileEntity::class.java,
            object : ICallBack<KoBean<ProfileEntity>> {
                override fun onSuccess(bean: KoBean<ProfileEntity>?) {
                    Logger.log(ProfileInfoRepository.TAG) { "getAppInfoData onResponse $bean" }
                    // Only code 0 counts as success; a null bean also falls through to the
                    // default.
                    if (bean != null && bean.code == 0) {
                        mutableProfile.setValue(bean.result)
                    } else {
                        setDefaultProfile()
                    }
                }

                override fun onFailure(error: Throwable?) {
                    Logger.log(ProfileInfoRepository.TAG) { "getAppInfoData onError $error" }
                    setDefaultProfile()
                }
            })
    }
}
