/*
 * Holds one user's profile fields, whose defaults form a blank profile, plus helpers that show an
 * empty nickname as the app name string and a grade of 0 as the default text.
 */
package com.yy.evnelor.my.model

import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ProfileEntity(
    var avatarUrl: String = "",
    var nickName: String = "",
    var grade: Int = 10,
    var gender: Int = -1,
    var introduce: String = "",
    var localPath: String = "",
    var schoolName: String = "",
    var schoolId: String = "",
    val uid: Long = 0L,
    var type: Int = 0
) {

    companion object {
        const val DEFAULT_GRADE = "10"

        fun formatNickName(nickName: String): String {
            var nickNameStr = nickName
            if (nickNameStr.isEmpty()) {
                nickNameStr = RuntimeContext.appContext.getString(R.string.app_name)
            }

            return nickNameStr
        }

        /**
         * A grade of 0 maps to DEFAULT_GRADE, so gradeToString(0) returns "10" and
         * gradeToString(7) returns "7".
         */
        fun gradeToString(grade: Int): String {
            return if (grade == 0) {
                DEFAULT_GRADE
            } else {
                grade.toString()
            }
        }
    }
}
