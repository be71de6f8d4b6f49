/*
 * Immutable pairing of an integer index with an integer value, compared by content as a data
 * class.
 */
package com.yy.evnelor.home.homepage.guide.sign

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class CoinConfig(val index: Int, val value: Int) {
}
