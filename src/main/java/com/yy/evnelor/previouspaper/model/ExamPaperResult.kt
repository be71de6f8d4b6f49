/*
 * Plain holder for one page: hasNext flag, paper items and cursor.
 */
package com.yy.evnelor.previouspaper.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
class ExamPaperResult {
    var hasNext: Int = 0
    var data: List<ExamPaperInfo>? = null
    var cursor: String = ""
}
