/*
 * Identifies a question only by its string id.
 */
package com.yy.evnelor.practice.achivement.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class Question(val questionId: String)
