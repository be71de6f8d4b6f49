/*
 * Ties the DOUBTGO_ABTEST_NETWORK_TYPE_V4 key to NetworkStrategy through an integer layer wrapper
 * with five registered variants, NetworkStrategy1 through NetworkStrategy5.
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.evnelor.abtest.NetworkStrategy
import com.yy.evnelor.abtest.NetworkStrategy1
import com.yy.evnelor.abtest.NetworkStrategy2
import com.yy.evnelor.abtest.NetworkStrategy3
import com.yy.evnelor.abtest.NetworkStrategy4
import com.yy.evnelor.abtest.NetworkStrategy5

/**
 * 网络实验组
 */
class NetworkStrategyWrapper(storage: KindStorage,clz: Class<NetworkStrategy>) : LayerKindWrapper<NetworkStrategy>(storage = storage, storageKey = "DOUBTGO_ABTEST_NETWORK_TYPE_V4", dfValue = 3, clz =  clz, featureCount = 5, alias = "网络实验组", group = "evnelor", mParamId = "action"){
    /**
     * The first two arguments run 1 to 5 and 0 to 4, one pair per variant, so the five calls match
     * featureCount 5; dfValue 3 is the default given to KindStorage.getInt when the key is read.
     */
    override fun registerFeatures() {
       addFeature(1, 0, NetworkStrategy1::class.java)
        addFeature(2, 1, NetworkStrategy2::class.java)
        addFeature(3, 2, NetworkStrategy3::class.java)
        addFeature(4, 3, NetworkStrategy4::class.java)
        addFeature(5, 4, NetworkStrategy5::class.java)
    }
}
