/*
 * One step of a solution: a hint, the step text and a subStep list that may be null.
 */
package com.yy.evnelor.model.result

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class QuestSolveSolutionStep(
        var hint: String,
        var step: String,
        var subStep: List<QuestSolveSolutionSubStep>?
) : Serializable
