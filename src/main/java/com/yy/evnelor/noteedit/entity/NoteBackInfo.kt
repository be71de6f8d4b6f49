/*
 * Holder for a single flag; built with no arguments, it reports false.
 */
package com.yy.evnelor.noteedit.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
class NoteBackInfo(
        // 是否是第一次修改
        val isFirstModify: Boolean = false
)
