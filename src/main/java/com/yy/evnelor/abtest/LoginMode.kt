/*
 * Base Kind for the login variants; each subclass returns its integer code.
 */
package com.yy.evnelor.abtest

import com.duowan.mobile.main.kinds.Kind

abstract class LoginMode : Kind {
    abstract fun getCode(): Int
}
