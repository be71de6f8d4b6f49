/*
 * Function object that, when called, returns content's string form prefixed with "reportContent =
 * ".
 */
package com.yy.yylite.commonbase.wellato.judge

import com.yy.hiidostatis.api.StatisContent

class ReportContentLambda(private val content: StatisContent) : () -> String {
    override fun invoke(): String {
        return "reportContent = $content"
    }
}
