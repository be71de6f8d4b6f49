/*
 * Top-level solver result: the answer text, its type and a list of solution methods, serializable
 * as a whole.
 */
package com.yy.evnelor.model.result

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class QuestSolveAnswer(
        var answer: String,
        var type: String,
        var solutions: List<QuestSolveSolution>
) : Serializable
