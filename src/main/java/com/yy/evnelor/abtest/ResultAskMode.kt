package com.yy.evnelor.abtest

import com.duowan.mobile.main.kinds.Kind

/**
 * Base Kind for the ask-entry variants; each subclass returns its integer code.
 */
abstract class ResultAskMode : Kind {
    abstract fun getCode(): Int
}
