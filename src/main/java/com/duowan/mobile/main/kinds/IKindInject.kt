package com.duowan.mobile.main.kinds

/**
 * Fills a target's experiment fields; generated per class as <ClassName>KINDSInject.
 */
interface IKindInject {
    fun inject(target: Any)
}
