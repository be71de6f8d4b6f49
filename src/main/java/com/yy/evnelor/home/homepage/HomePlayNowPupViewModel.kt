/*
 * Decides whether the play-now popup may appear, and drives its visibility through
 * visibleLiveData. A request first checks canShow: the popup must not have been shown on this
 * calendar day, and the time must be inside the 20:00–20:30 window. It then asks the shared
 * HomePopupDirectorViewModel for the slot and becomes the current guide before fetching the
 * message. The last showing time is kept in SharedPrefsManager.homePlayPrefs under playNowTimeKey,
 * and both the daily check and the fetch callback read it. dismiss releases the director slot;
 * hide only clears visibility.
 */
package com.yy.evnelor.home.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.vote.PlayNowApi
import app.util2.SharedPrefsManager
import com.yy.evnelor.home.homepage.guide.HomePopupDirectorViewModel
import com.yy.evnelor.home.homepage.guide.IHomeGuide
import com.yy.evnelor.home.homepage.model.PlayNowMessageData
import java.util.Calendar

class HomePlayNowPupViewModel : ViewModel(), IHomeGuide {

    companion object PlayNowKeys {
        /**
         * Preference key for the last-shown timestamp; it is a var on the companion, so changing
         * it redirects the reads and writes of every instance at once.
         */
        var playNowTimeKey = "PLAY_NOW_TIME"
    }

    private val repository = PlayNowApi()

    /**
     * Message from the last successful fetch; a fetch that yields null leaves the old value in
     * place.
     */
    var playNowMessage: PlayNowMessageData? = null


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private var director: HomePopupDirectorViewModel? = null

    /**
     * Clears visibility only; the director keeps this as the current guide until dismiss runs.
     */
    fun hide() {
        mutableVisible.value = false
    }

    /**
     * Registers with the director; the order of registration sets priority in canShowGuide, and
     * repeated calls add no second entry.
     */
    override fun initDirector(director: HomePopupDirectorViewModel?) {
        this.director = director
        this.director?.addGuide(this)
    }

    private fun endGuide() {
        director?.endGuide(this)
    }

    /**
     * The director also calls this, and while it returns true any guide registered after this one
     * is refused. Example: at 20:10 with no showing recorded today it is true; at 20:31 it is
     * false.
     */
    override fun canShow(): Boolean {
        return isShownToday().not() && isWithinPlayNowWindow()
    }

    private val mutableVisible = MutableLiveData<Boolean>()
    val visibleLiveData: LiveData<Boolean> = mutableVisible

    /**
     * The steps run in this order: local rules, director permission, then startGuide before the
     * network call, so no other guide can start while the fetch is pending.
     */
    fun requestPlayNow(periodId: Int) {
        if (canShow().not()) return

        if (director?.canShowGuide(this) != true) return
        director?.startGuide(this)

        repository.fetchPlayNowMessage(periodId) { data: PlayNowMessageData? ->
            if (data == null) {
                endGuide()
                return@fetchPlayNowMessage
            }

            playNowMessage = data

            val currTimeMillis = System.currentTimeMillis()

            // Using currTimeMillis as the default makes a missing record equal to now, which
            // isLaterDay treats as a first showing.
            val preTimeMillis =
                SharedPrefsManager.homePlayPrefs.getLong(playNowTimeKey, currTimeMillis)
            val isLaterday = isLaterDay(preTimeMillis, currTimeMillis)

            if (isLaterday) {
                // LiveData.setValue must run on the main thread, so this callback depends on being
                // delivered there. Example: stored 20:05 yesterday and now 20:10 today is a later
                // day, so the popup shows and now is stored.
                mutableVisible.value = true
                SharedPrefsManager.homePlayPrefs.edit().putLong(playNowTimeKey, currTimeMillis)
                    .apply()
            } else {
                // Reached when the stored time is not before today, for example a stored time in
                // the future; the popup still shows if that time lies within startTime..endTime,
                // both ends included.
                if (data.startTime <= preTimeMillis && data.endTime >= preTimeMillis) {
                    // 处于前一天可以显示的时间范围里

                    mutableVisible.value = true
                    SharedPrefsManager.homePlayPrefs.edit().putLong(playNowTimeKey, currTimeMillis)
                        .apply()

                } else {

                    mutableVisible.value = false
                    // 处于前一天,可是不处于前一天展示的时间范围里, 所以不展示
                    endGuide()
                }
            }

        }
    }

    /**
     * Returns false when nothing is recorded, because the default equals now; otherwise it
     * compares year and day of year in the device's default time zone.
     */
    private fun isShownToday(): Boolean {
        val currTimeMillis = System.currentTimeMillis()

        val prevPlayNowTimeMillis =
            SharedPrefsManager.homePlayPrefs.getLong(playNowTimeKey, currTimeMillis)
        if (prevPlayNowTimeMillis == currTimeMillis) {
            return false
        }

        val prevCalendar = Calendar.getInstance()
        prevCalendar.timeInMillis =
            SharedPrefsManager.homePlayPrefs.getLong(playNowTimeKey, currTimeMillis)

        val currCalendar = Calendar.getInstance()
        currCalendar.timeInMillis = currTimeMillis

        return prevCalendar.get(Calendar.YEAR) == currCalendar.get(Calendar.YEAR) && prevCalendar.get(
                Calendar.DAY_OF_YEAR
            ) == currCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 当前时间是否处于今天 20:00:00 至 20:30:00 之间
     * */
    private fun isWithinPlayNowWindow(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Calendar.getInstance starts at the current moment, so only hour, minute and second are
        // overwritten and both bounds fall on today's date; the range check includes both ends.
        val startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val endCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
        }
        return currentTimeMillis in startCal.time.time..endCal.time.time
    }

    /**
     * @param prevTimeMillis 上次展示的时间戳（毫秒）
     * @param currTimeMillis 当前时间的时间戳（毫秒）
     *
     * 判断当前时间是否已经是上次展示之后的另一天
     * */
    private fun isLaterDay(prevTimeMillis: Long, currTimeMillis: Long): Boolean {
        if (prevTimeMillis == currTimeMillis) {
            // 相等说明之前没有记录过展示时间
            return true
        }

        // 当前时间不能在上次展示时间之前
        if (prevTimeMillis > currTimeMillis) {
            return false
        }

        val prevCalendar = Calendar.getInstance().apply {
            timeInMillis = prevTimeMillis
        }

        val currCalendar = Calendar.getInstance().apply {
            timeInMillis = currTimeMillis
        }

        // Only reached with prev < curr, so a greater year alone means a later day, and within the
        // same year a greater day of year does. Example: prev Dec 31 and curr Jan 1 of the next
        // year gives true through the year test.
        return currCalendar.get(Calendar.YEAR) > prevCalendar.get(Calendar.YEAR) ||
                currCalendar.get(Calendar.DAY_OF_YEAR) > prevCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Ends the guide in the director, which then publishes this guide on currentGuideLiveData;
     * visibleLiveData is left unchanged.
     */
    fun dismiss() {
        endGuide()
    }
}
