/*
 * Turns the class-choice dialog's string grade into an Int for the callback, so text that is not a
 * whole number arrives as null.
 */
package com.yy.evnelor.service

import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.my.model.ProfileEntity

class GradeChangeListener(private val entity: ProfileEntity?, private val onGradeChosen: (Int?) -> Unit) :
    ChoiceClassDialogFragment.OnChangeClassListener {
    override fun onFinish(grade: String) {
        val gradeNum = grade.toIntOrNull()
        onGradeChosen.invoke(gradeNum)
    }

}
