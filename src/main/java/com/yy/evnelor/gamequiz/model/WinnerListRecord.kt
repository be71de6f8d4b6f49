/*
 * Response payload for one page of winners: a paging cursor and flag, the caller's own entry, the
 * page's entries and a count.
 */
package com.yy.evnelor.gamequiz.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class WinnerListRecord(var hasNext: Boolean,
                            var cursor: String,
                            var bonus: String,
                            var score: Int,
                            var myself: WinnerUserInfo,
                            var list: List<WinnerUserInfo>,
                            var count: Int)
