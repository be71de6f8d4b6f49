/*
 * Checks TimerViewModel's count-up, count-down, over-time and solution-enable timers. Each test
 * advances Robolectric's main looper clock and reads the LiveData values the model posts.
 * seconds() is the only way time passes, and each test gets a fresh model.
 */
package com.yy.evnelor.practice.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimerViewModelTest {

    private val timer = TimerViewModel()

    /**
     * Idles n seconds plus 10 ms, so that a tick due exactly at the n-th second has run.
     */
    private fun seconds(n: Long) = ShadowLooper.idleMainLooper(n * 1000 + 10, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun countUpTicksEverySecondFromTheStart() {
        // The start value 5 is posted at once, and each second adds one: two seconds give 7.
        // elapsedTime counts only the 2 s since the start.
        timer.startTiming(5)
        assertEquals(5L, timer.currentTimeLiveData.value)
        seconds(2)
        assertEquals(7L, timer.currentTimeLiveData.value)
        assertEquals(2L, timer.elapsedTime)
        timer.cancelTiming()
        // After cancelTiming, no more ticks arrive.
        seconds(2)
        assertEquals(7L, timer.currentTimeLiveData.value)
    }

    @Test
    fun countDownStartsFromWhatIsLeftAndStopsBelowZero() {
        // 900 s in all, 898 s gone: 2 s left.
        timer.startCountDownTiming(elapsedTime = 898, time = 900)
        assertEquals(2L, timer.currentTimeLiveData.value)
        seconds(2)
        assertEquals(0L, timer.currentTimeLiveData.value)
        // After 0 the count goes one step further to -1 and stays there through the remaining
        // seconds.
        seconds(3)
        assertEquals(-1L, timer.currentTimeLiveData.value)
    }

    @Test
    fun overTimeIsPostedOnceTheEndSecondIsReached() {
        // 1500 ms counts as 2 s and 5900 ms as 5 s: three ticks.
        timer.startAddOverTime(1500, 5900)
        seconds(2)
        // Two seconds in, the end is not yet reached. Only the third second posts true.
        assertNull(timer.overTimeLiveData.value)
        seconds(1)
        assertEquals(true, timer.overTimeLiveData.value)
        val late = TimerViewModel()
        late.overTimeLiveData.value = false
        // When the start is already past the end, the call leaves the value null at once, clearing
        // the earlier false.
        late.startAddOverTime(6000, 5900)
        assertNull(late.overTimeLiveData.value)
    }

    @Test
    fun solutionIsEnabledThreeSecondsAfterTheLastJudge() {
        // Each call posts false and restarts a three-second wait. The second call at 2 s pushes
        // enabling to 5 s, so it is still false at 4 s and true at 5 s.
        timer.judgeSolutionEnable()
        assertEquals(false, timer.judgeEnableLiveData.value)
        seconds(2)
        timer.judgeSolutionEnable()
        seconds(2)
        assertEquals(false, timer.judgeEnableLiveData.value)
        seconds(1)
        assertEquals(true, timer.judgeEnableLiveData.value)
    }
}
