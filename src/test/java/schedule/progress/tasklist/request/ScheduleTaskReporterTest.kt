/*
 * Sends six study reports from separate ScheduleTaskReporter instances for a signed-in user. It
 * then waits until the backend store holds six study_reports rows for uid 10001 and compares them
 * as sorted eventId:practiceId:finishNum:status strings. Each report type is sent once just below
 * and once just meeting its rule, so each pair shows status 0 and then 1.
 */
package schedule.progress.tasklist.request

import com.yy.evnelor.AppRule
import com.yy.evnelor.practice.PracticeSteps
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.search.result.model.QAItem
import mockreport.model.QuestionItem2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import practice.answer.UserAnswer

/** Which study reports count a schedule task as done: every question answered, more than 5 s watched, every recommended question sent. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTaskReporterTest {

    @get:Rule
    val app = AppRule()

    /**
     * An answered question gets status 1 and one option; an unanswered one gets 0 and no options.
     */
    private fun answer(id: String, answered: Boolean) = UserAnswer(id, "1", if (answered) 1 else 0, if (answered) listOf(Option()) else emptyList())

    @Test
    fun aTaskIsDoneOnlyWhenItsRuleIsMet() {
        PracticeSteps(app).startSignedIn()
        val questions = List(3) { QuestionItem2() }
        // Two of three answered gives 1:basic-part:2:0; all three gives 1:basic-all:3:1.
        ScheduleTaskReporter().reportAnswered(60, listOf(answer("1", true), answer("2", true), answer("3", false)), questions, "basic-part")
        ScheduleTaskReporter().reportAnswered(60, listOf(answer("1", true), answer("2", true), answer("3", true)), questions, "basic-all")
        // 5000 ms is not more than 5 s, giving 4::0:0, while 6000 ms gives 4::0:1; elapsed reports
        // carry no practice id.
        ScheduleTaskReporter().reportElapsed(5_000)
        ScheduleTaskReporter().reportElapsed(6_000)
        // Sending "1" of two recommended questions gives 5:personal-part:1:0; sending both gives
        // 5:personal-all:2:1.
        ScheduleTaskReporter().reportSubmitted(30, setOf("1"), List(2) { QAItem() }, "personal-part")
        ScheduleTaskReporter().reportSubmitted(30, setOf("1", "2"), List(2) { QAItem() }, "personal-all")

        val store = app.backend.store()
        // The rows are polled for rather than read at once, since an immediate read could see
        // fewer than six.
        app.waitUntil { store.select("study_reports") { it.get("uid").asLong == 10001L }.size == 6 }
        val done = store.select("study_reports") { true }
            .map { "${it.get("eventId").asLong}:${it.get("practiceId").asString}:${it.get("finishNum").asInt}:${it.get("status").asInt}" }.sorted()
        assertEquals(listOf("1:basic-all:3:1", "1:basic-part:2:0", "4::0:0", "4::0:1", "5:personal-all:2:1", "5:personal-part:1:0"), done)
    }
}
