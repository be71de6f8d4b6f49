/*
 * Gson-serialized record of a stored vote id with the day, grade and uid it belongs to.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
class LocalSavePracticeId(
    val day: Int,
    val grade: Int,
    val uid: Long,
    val id: String
)
