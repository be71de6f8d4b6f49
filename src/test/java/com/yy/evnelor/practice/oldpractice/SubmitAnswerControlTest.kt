/*
 * Calls SubmitAnswerControl.collectSubmitDatas directly with hand-built questions and a map from
 * question index to chosen options. It then reads each mark's questionAnswer and questionId in
 * order. The tests cover type 1 questions marked against the options flagged right, type 2
 * questions that take the chosen option's rightFlag, and an empty choice list or a null map.
 */
package com.yy.evnelor.practice.oldpractice

import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem
import mockreport.model.QuestionItem2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On-device marking of a redone practice: choices against the keyed options, self-marked answers by their flag. */
@RunWith(RobolectricTestRunner::class)
class SubmitAnswerControlTest {

    /**
     * right keys an option as correct for choice questions. rightFlag carries a self-mark and is
     * null unless given.
     */
    private fun option(label: String, right: Boolean = false, rightFlag: Boolean? = null) = Option().apply {
        this.label = label
        this.right = right
        this.rightFlag = rightFlag
    }

    private fun question(id: String, type: String, vararg choices: Option) = QuestionItem2().apply {
        qaItem = QAItem().apply {
            questionId = id
            questionType = type
            this.choices = arrayListOf(*choices)
        }
    }

    @Test
    fun choicesAreRightOnlyWhenEveryKeyedOptionAndNoOtherIsChosen() {
        val single = question("1", "1", option("A"), option("B", right = true))
        val multiple = question("2", "1", option("A", right = true), option("B"), option("C", right = true))
        // Indices 0 to 3 key into this list. The same two objects appear twice, so each is marked
        // under two different selections.
        val questions = mutableListOf(single, multiple, single, multiple)
        // Worked example: 0 picks B alone (right, 1); 1 picks only A of A and C (-1); 2 picks A
        // (-1); 3 picks exactly A and C (1).
        val marks = SubmitAnswerControl().collectSubmitDatas(questions, linkedMapOf(
            0 to listOf(single.qaItem!!.choices[1]),
            1 to listOf(multiple.qaItem!!.choices[0]),
            2 to listOf(single.qaItem!!.choices[0]),
            3 to listOf(multiple.qaItem!!.choices[0], multiple.qaItem!!.choices[2]),
        ))
        assertEquals(listOf(1, -1, -1, 1), marks.map { it.questionAnswer })
        assertEquals(listOf("1", "2", "1", "2"), marks.map { it.questionId })
    }

    @Test
    fun selfMarkedAnswersTakeTheStudentsFlagAndAnUnansweredQuestionIsUnmarked() {
        val open = question("7", "2", option("A"))
        // Type 2 marks come from rightFlag: true gives 1, false gives -1, and an empty list gives
        // 0.
        val marks = SubmitAnswerControl().collectSubmitDatas(mutableListOf(open, open, open), linkedMapOf(
            0 to listOf(option("", rightFlag = true)),
            1 to listOf(option("", rightFlag = false)),
            2 to emptyList(),
        ))
        assertEquals(listOf(1, -1, 0), marks.map { it.questionAnswer })
        // A null map gives no marks at all.
        assertEquals(0, SubmitAnswerControl().collectSubmitDatas(mutableListOf(open), null).size)
    }
}
