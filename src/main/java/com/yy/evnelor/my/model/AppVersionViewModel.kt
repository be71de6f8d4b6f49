/*
 * Holds app info loaded from server config and compares its version code with the installed one.
 * Call requestAppInfo first, because hasNewVersion reads only what the repository last stored.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evnelor.text.RuntimeContext
import app.util2.VersionUtil
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity

/**
 * app版本信息获取
 */

class AppVersionViewModel : ViewModel() {
    /**
     * Each view model makes its own repository, so loaded info is not shared between instances.
     */
    private val repository = MyRepository()

    companion object {
    }

    /**
     * app版本信息
     */
    val appInfo: MutableLiveData<QuesConfigAppInfoEntity>
        get() {
            return repository.appInfoLiveData
        }

    /**
     * 是否有新版本
     */
    fun hasNewVersion(): Boolean {
        val appInfo = repository.appInfoLiveData.value
        // If the info, ext or versionCode is null this becomes 0. For example, server 120 against
        // installed 118 gives true, while missing info gives false.
        val apkVersion = appInfo?.ext?.versionCode ?: 0
        return apkVersion > VersionUtil.getVersionCode(RuntimeContext.appContext)
    }

    /**
     * 请求服务器配置的app版本信息
     */
    fun requestAppInfo() {
        repository.getAppInfoData()
    }
}
