/*
 * Singleton function object whose call always returns the fixed text reportContentByFunctionId.
 */
package com.yy.yylite.commonbase.wellato.judge

object ReportContentByFunctionIdLambda : () -> String {
    override fun invoke(): String {
        return "reportContentByFunctionId"
    }
}
