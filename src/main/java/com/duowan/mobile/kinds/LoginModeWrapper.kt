/*
 * Maps the EVNELOR_ABTEST_LOGIN_MODE_V2 key to LoginMode through an integer layer wrapper offering
 * SimpleLoginMode and PassengerLoginMode; the stored int is read with default 2 under param id
 * "action".
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.evnelor.abtest.LoginMode
import com.yy.evnelor.abtest.PassengerLoginMode
import com.yy.evnelor.abtest.SimpleLoginMode

/**
 * 登录类型
 */
class LoginModeWrapper(storage: KindStorage, clz: Class<LoginMode>) : LayerKindWrapper<LoginMode>(storage = storage, storageKey = "EVNELOR_ABTEST_LOGIN_MODE_V2", dfValue = 2, clz = clz, featureCount = 2, alias = "登录类型", group = "evnelor", mParamId = "action"){
    override fun registerFeatures() {
        addFeature(1, 0, SimpleLoginMode::class.java)
        addFeature(2, 1, PassengerLoginMode::class.java)
    }
}
