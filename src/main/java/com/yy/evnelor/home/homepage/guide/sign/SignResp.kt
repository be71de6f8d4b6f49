/*
 * Bundles a total kept as text with a list of CoinConfig index–value entries.
 */
package com.yy.evnelor.home.homepage.guide.sign

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SignResp(val total: String, val coinCard: List<CoinConfig>)
