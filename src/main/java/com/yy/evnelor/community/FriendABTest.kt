/*
 * Returns the friends-mode value. In internal and debug builds a value saved in default
 * preferences overrides KindsWrapper's, and KindsWrapper's is the fallback when nothing is saved.
 * Other builds read only KindsWrapper, although the setter writes preferences in every build.
 */
package com.yy.evnelor.community

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.util2.SharedPrefsManager
import com.yy.evnelor.abtest.KindsWrapper

object FriendABTest {
    private const val PREF_SHOW_FRIENDS = "PREF_SHOW_FRIENDS"

    var showFriendsMode: Int
        get() {
            return if (RuntimeContext.isInternalOrDebug()) {
                SharedPrefsManager.getDefaultPrefs().getInt(PREF_SHOW_FRIENDS, KindsWrapper.getFriendsMode()).also { ret ->
                    Logger.debug("FriendABTest") { "get showAskMode env, is : $ret" }
                }
            } else {
                KindsWrapper.getFriendsMode()
            }
        }
        set(value) {
            SharedPrefsManager.getDefaultPrefs().edit().putInt(PREF_SHOW_FRIENDS, value).apply()
            Logger.debug("FriendABTest") { "set showAskMode env, is : $value" }
        }
}
