/*
 * Binds the ABTEST_SHOW_FRIENDS experiment to FriendsMode through an integer layer wrapper, and
 * the stored value picks one of the two registered variants; dfValue 2 is the default passed to
 * KindStorage.getInt with param id "action".
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.evnelor.abtest.FriendsMode
import com.yy.evnelor.abtest.NotShowFriendMode
import com.yy.evnelor.abtest.ShowFriendMode

/**
 * 社区列表显示friends
 */
class FriendsModeWrapper(storage: KindStorage,clz: Class<FriendsMode>) : LayerKindWrapper<FriendsMode>(storage = storage, storageKey = "ABTEST_SHOW_FRIENDS", dfValue = 2, clz =  clz, featureCount = 2, alias = "社区列表显示friends", group = "evnelor", mParamId = "action"){
    override fun registerFeatures() {
        addFeature(1, 0, NotShowFriendMode::class.java)
        addFeature(2, 1, ShowFriendMode::class.java)
    }
}
