/*
 * One solution method with its ordered steps; it is an element of QuestSolveAnswer.solutions.
 */
package com.yy.evnelor.model.result

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class QuestSolveSolution(
        var method: String,
        var steps: List<QuestSolveSolutionStep>
) : Serializable
