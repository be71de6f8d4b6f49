/*
 * Maps each subject id from 1 to 4 to its display name.
 */
package com.yy.evnelor.practice.home.model

enum class Subject(val subjectId: Int, val subjectName: String) {
    Math(1, "Math"),
    Physics(2, "Physics"),
    Chemistry(3, "Chemistry"),
    Biology(4, "Biology")
}
