package f.o.f.z0.e.achievement.request

import com.yy.evnelor.practice.achivement.model.PracticeShareInfo

/**
 * Holds whether sharing a practice succeeded and the share info if any; both fields can be
 * changed.
 */
data class PracticeShareResult(var isSuccess: Boolean, var practiceShareInfo: PracticeShareInfo? = null)
