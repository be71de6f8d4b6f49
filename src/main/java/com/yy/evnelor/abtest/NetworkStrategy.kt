/*
 * Base Kind for the network strategy variants, each with an integer code.
 */
package com.yy.evnelor.abtest

import com.duowan.mobile.main.kinds.Kind

abstract class NetworkStrategy : Kind {
    abstract fun getCode(): Int
}
