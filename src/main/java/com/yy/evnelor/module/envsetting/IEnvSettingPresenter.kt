/*
 * Operations a debug settings view can call on its presenter: environment flags, a diagnostic
 * text, test push, web and video launches, and shell commands.
 */
package com.yy.evnelor.module.envsetting

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 *@ClassName IEnvSettingPresenter
 */
interface IEnvSettingPresenter : IMvpWindowPresenter<IEnvSettingView> {

    fun onUriChange(isDev: Boolean)
    fun onForceWellatoTestEnv(isForce: Boolean)
    fun isWellatoForceTestEnv(): Boolean
    fun getInfo(): String
    fun openPush(payload: String?)
    fun openWeb(url: String?)
    fun openYoutube(videoId: String?)
    fun execRuntime(op: String)

}
