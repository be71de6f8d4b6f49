/*
 * Single shared lambda object that always yields the same log text.
 */
package com.yy.evnelor.search.result

object UpdateImgMessage : () -> String {
    override fun invoke(): String {
        return "updateImg"
    }
}
