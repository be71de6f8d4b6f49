package app.evnelor.text.medal.result

import com.yy.evnelor.medal.model.MedalList

/**
 * One answer of the medal request: whether it succeeded, and the medals it brought (empty on
 * failure).
 */
class MedalResult(private val success: Boolean, private val medalList: MedalList) {

    fun shouldShow(): Boolean = success

    fun medals(): MedalList = medalList
}
