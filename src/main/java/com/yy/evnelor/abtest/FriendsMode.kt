/*
 * Base Kind for the friends variants; each subclass returns its integer code.
 */
package com.yy.evnelor.abtest

import com.duowan.mobile.main.kinds.Kind

abstract class FriendsMode : Kind {
    abstract fun getCode(): Int
}
