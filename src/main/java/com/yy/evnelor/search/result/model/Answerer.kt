/*
 * Holds the result of an ask-type request: a success flag and an integer type.
 */
package com.yy.evnelor.search.result.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class Answerer(var isSuccess: Boolean = false, var type :Int) {
}
