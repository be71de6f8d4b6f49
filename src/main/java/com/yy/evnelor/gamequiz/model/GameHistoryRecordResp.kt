/*
 * Holds one page of history: its records, the cursor for the following page, and whether more
 * pages exist.
 */
package com.yy.evnelor.gamequiz.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class GameHistoryRecordResp(
        var hasNext: Boolean = false,
        var cursor: String = "",
        var list: List<GameHistoryRecord> = listOf()
)
