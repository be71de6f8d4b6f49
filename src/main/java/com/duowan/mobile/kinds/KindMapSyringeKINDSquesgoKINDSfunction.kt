/*
 * Registers four experiments with the kinds framework by filling two lookup tables. The first maps
 * a storage key string to the Kind interface it controls. The second maps that Kind class to the
 * wrapper class that reads and stores its value.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindMapSyringe
import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import com.yy.evnelor.abtest.FriendsMode
import com.yy.evnelor.abtest.LoginMode
import com.yy.evnelor.abtest.NetworkStrategy
import com.yy.evnelor.abtest.ResultAskMode

class KindMapSyringeKINDSquesgoKINDSfunction : KindMapSyringe {
    /**
     * The keys written here are the same strings each wrapper passes as storageKey; plain map
     * assignment overwrites any entry already present under the same key.
     */
    override fun injectFeatureInto(featureMap: MutableMap<String, Class<out Kind>>, wrapperMap: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>>) {
        featureMap["ABTEST_SHOW_RESULT_ASK"] = ResultAskMode::class.java
        wrapperMap[ResultAskMode::class.java] = ResultAskModeWrapper::class.java

        featureMap["EVNELOR_ABTEST_LOGIN_MODE_V2"] = LoginMode::class.java
        wrapperMap[LoginMode::class.java] = LoginModeWrapper::class.java

        featureMap["ABTEST_SHOW_FRIENDS"] = FriendsMode::class.java
        wrapperMap[FriendsMode::class.java] = FriendsModeWrapper::class.java

        featureMap["DOUBTGO_ABTEST_NETWORK_TYPE_V4"] = NetworkStrategy::class.java
        wrapperMap[NetworkStrategy::class.java] = NetworkStrategyWrapper::class.java

    }
}
