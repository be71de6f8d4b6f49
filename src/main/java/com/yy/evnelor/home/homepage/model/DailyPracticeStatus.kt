/*
 * Mutable record pairing a practice's status code with its id.
 */
package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class DailyPracticeStatus(var status: Int, var practiceId: String)
