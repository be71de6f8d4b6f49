/*
 * Checks whether a nullable user type equals the type of Answerer.Teacher.
 */
package app.community.helper

import com.yy.evnelor.model.community.Answerer

object TeacherRoleChecker {
    fun isTeacher(userType: Int?): Boolean {
        return userType == Answerer.Teacher.type
    }
}
