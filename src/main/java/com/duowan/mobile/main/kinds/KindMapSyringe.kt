package com.duowan.mobile.main.kinds

import com.duowan.mobile.main.kinds.wrapper.KindWrapper

/**
 * Generated once per module (com.duowan.mobile.kinds.KindMapSyringeKINDS<module>): registers the
 * module's experiments by storage key and the wrapper class of each experiment.
 */
interface KindMapSyringe {
    fun injectFeatureInto(
        featureMap: MutableMap<String, Class<out Kind>>,
        wrapperMap: MutableMap<Class<out Kind>, Class<out KindWrapper<*, *>>>
    )
}
