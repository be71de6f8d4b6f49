/*
 * Returns the ask-mode value. Internal and debug builds read it from default preferences and fall
 * back to KindsWrapper's value when nothing is saved. Other builds always use KindsWrapper's
 * value. The setter writes preferences in every build, but only internal and debug builds read it
 * back.
 */
package com.yy.evnelor.community

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.util2.SharedPrefsManager
import com.yy.evnelor.abtest.KindsWrapper

object CommunityABTest {
    private const val PREF_SHOW_COMMUNITY = "PREF_SHOW_COMMUNITY"

    var showAskMode: Int
        get() {
            return if (RuntimeContext.isInternalOrDebug()) {
                SharedPrefsManager.getDefaultPrefs().getInt(PREF_SHOW_COMMUNITY, KindsWrapper.getAskMode()).also { ret ->
                    Logger.debug("CommunityABTestConfig") { "get showAskMode env, is : $ret" }
                }
            } else {
                KindsWrapper.getAskMode()
            }
        }
        set(value) {
            SharedPrefsManager.getDefaultPrefs().edit().putInt(PREF_SHOW_COMMUNITY, value).apply()
            Logger.debug("CommunityABTestConfig") { "set showAskMode env, is : $value" }
        }
}
