/*
 * Leaf of the solution tree, with only a hint and step text and no further nesting.
 */
package com.yy.evnelor.model.result

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class QuestSolveSolutionSubStep(
        var hint: String,
        var step: String
) : Serializable
