/*
 * Builds a question list from a practice JSON reply that carries either a "questions" array of raw
 * QA items or a "datas" array of full QuestionItem2 records. The companion parser reads
 * practiceId, progress and totalTime, using defaults for missing keys. It then appends one
 * QuestionItem2 per accepted array element to the questions list. Any exception while parsing
 * yields null rather than a partly filled list.
 */
package com.yy.evnelor.practice.oldpractice.model

import com.yy.evnelor.search.result.model.QAItem
import app.evnelor.text.util.log.Logger
import mockreport.model.QuestionItem2
import org.json.JSONObject

class PracticeQuesList {

    companion object {
        private var TAG = "PracticeQuesList"
        fun getTag(): String = TAG
        /**
         * When both keys are present only "questions" is read. With neither key the result has an
         * empty question list.
         */
        fun parseRedoResultList(json: JSONObject) : PracticeQuesList? {
            try {
                Logger.debug(getTag()) {
                    json
                }
                val practiceQuesList = PracticeQuesList()
                practiceQuesList.practiceId = json.optString("practiceId", "")
                practiceQuesList.progress = json.optInt("progress", 0)
                practiceQuesList.totalTime = json.optLong("totalTime", 0);
                // Support both data structures
                if (json.has("questions")) {
                    if (json?.optJSONArray("questions") != null) {
                        val quesCount = json?.optJSONArray("questions")?.length()!!
                        for (i in 0 until quesCount) {
                            val question = json.optJSONArray("questions").optJSONObject(i)
                            // Elements for which QAItem.parseQAItem returns null are skipped, so
                            // the list can be shorter than the array.
                            val qaItem = QAItem.parseQAItem(question)
                            if (qaItem != null) {
                                practiceQuesList.questions.add(
                                    QuestionItem2().apply {
                                        this.qaItem = qaItem
                                        // Wrapped questions start unanswered: isRight is 0 and the
                                        // answer and choice strings are empty.
                                        this.isRight = 0
                                        this.userAnswer = ""
                                        this.userChoice = ""
                                    }
                                )
                            }
                        }
                    }
                } else if (json.has("datas")) {
                    val datas = json.optJSONArray("datas")
                    if (datas != null) {
                        for (i in 0 until datas.length()) {
                            // Unlike the questions branch, each element goes straight to
                            // QuestionItem2.parse and nothing is filtered.
                            practiceQuesList.questions.add(QuestionItem2.parse(datas.optJSONObject(i)))
                        }
                    }
                }
                return practiceQuesList
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    var questions: ArrayList<QuestionItem2> = arrayListOf()
    var practiceId: String = ""
    var progress: Int = 0
    var totalTime: Long = 0
}
