/*
 * Can-practice response; CanPracticeCallBack treats only a can of 1 as allowed.
 */
package com.yy.evnelor.mistakes.list.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class MistakeListCanPracticeModel(
        val uid: String,
        // 1 可以
        // 0 不可以
        val can: Int,
        val ext: String
)
