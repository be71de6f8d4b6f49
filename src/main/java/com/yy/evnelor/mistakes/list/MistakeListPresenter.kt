package com.yy.evnelor.mistakes.list

import app.mvp.MvpPresenter
import app.util2.SharedPrefsManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.list.view.IMistakeListFragment

/**
 * 错题本列表
 */
class MistakeListPresenter : MvpPresenter<IMistakeListFragment>() {

    /**
     * 是否应该弹出登录框
     */
    fun shouldShowLoginDialog(totalCount: Int): Boolean {
        // A logged-in user is never prompted, whatever the count.
        if (EvneLorManager.loginService().isLogin) {
            return false
        }
        // The 10 flag is tried first. Each flag yields true once, until resetLoginDialogFlags
        // resets both. A missing key counts as not yet shown.
        if (totalCount >= 10) {
            //检查是否展示过.仅仅展示一次
            val shouldShow =
                SharedPrefsManager.getDefaultPrefs().getBoolean(KEY_HAS_LOGIN_DIALOG_SHOWN_10, true)
            if (shouldShow) {
                SharedPrefsManager.getDefaultPrefs().edit().run {
                    putBoolean(KEY_HAS_LOGIN_DIALOG_SHOWN_10, false)
                    apply()
                }
                return true
            }
        }
        //判断是否展示过
        if (totalCount >= 3) {
            // Reached for counts 3 to 9, or 10 and up once the 10 flag is spent; e.g. two calls
            // with 12 show the dialog twice, first via 10, then via 3.
            val shouldShow =
                SharedPrefsManager.getDefaultPrefs().getBoolean(KEY_HAS_LOGIN_DIALOG_SHOWN_3, true)
            if (shouldShow) {
                SharedPrefsManager.getDefaultPrefs().edit().run {
                    putBoolean(KEY_HAS_LOGIN_DIALOG_SHOWN_3, false)
                    apply()
                }
                return true
            }
        }
        return false
    }

    /**
     * 重置两个登录框的标记，使其可以再次展示。
     */
    fun resetLoginDialogFlags() {
        // Sets both flags back to true so each prompt can show again.
        SharedPrefsManager.getDefaultPrefs().edit().run {
            putBoolean(KEY_HAS_LOGIN_DIALOG_SHOWN_3, true)
            putBoolean(KEY_HAS_LOGIN_DIALOG_SHOWN_10, true)
            apply()
        }
    }

    companion object {
        /**
         * 是否展示过登录框。
         */
        private const val KEY_HAS_LOGIN_DIALOG_SHOWN_3 = "KEY_HAS_LOGIN_DIALOG_SHOWN_3"
        private const val KEY_HAS_LOGIN_DIALOG_SHOWN_10 = "KEY_HAS_LOGIN_DIALOG_SHOWN_10"
    }
}
