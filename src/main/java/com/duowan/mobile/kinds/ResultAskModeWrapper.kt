/*
 * Connects the ABTEST_SHOW_RESULT_ASK key to ResultAskMode through an integer layer wrapper
 * choosing NoShowAskMode or ShowAskMode; the int is read with default 2 and param id "action".
 */
package com.duowan.mobile.kinds

import com.duowan.mobile.main.kinds.KindStorage
import com.duowan.mobile.main.kinds.wrapper.LayerKindWrapper
import com.yy.evnelor.abtest.NoShowAskMode
import com.yy.evnelor.abtest.ResultAskMode
import com.yy.evnelor.abtest.ShowAskMode

/**
 * 结果页面是否展示ask入口
 */
class ResultAskModeWrapper(storage: KindStorage,clz: Class<ResultAskMode>) : LayerKindWrapper<ResultAskMode>(storage = storage, storageKey = "ABTEST_SHOW_RESULT_ASK", dfValue = 2, clz = clz, featureCount = 2, alias = "结果页面是否展示ask入口", group = "evnelor", mParamId = "action"){
    override fun registerFeatures() {
        addFeature(1, 0, NoShowAskMode::class.java)
        addFeature(2, 1, ShowAskMode::class.java)
    }
}
