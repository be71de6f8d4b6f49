/*
 * Backs a debug settings screen. Flag setters write to SpUtil only when RuntimeContext.isDebug is
 * set. Other methods build a text of ids, versions and push tokens, or start test notifications,
 * web pages and video pages, falling back to built-in defaults on empty input. execRuntime starts
 * a shell command and passes the process to reapProcess, which drains its output on background
 * threads and then destroys it. Toasts report each outcome.
 */
package com.yy.evnelor.module.envsetting

import android.text.TextUtils
import android.widget.Toast

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.module.push.PushHelper
import com.yy.evnelor.module.push.PushManager
import com.yy.evnelor.utils.ToastUtils

import app.login.LoginUidStore
import app.evnelor.text.RuntimeContext
import app.mvp.MvpPresenter
import app.util2.PackageUtils
import app.util2.SpUtil
import m.a.x.text.StringUtils
import app.device.DeviceIdProvider

/**
 *@ClassName EnvSettingPresenter
 */
class EnvSettingPresenter : MvpPresenter<IEnvSettingView>(), IEnvSettingPresenter {

    /**
     * A "done" toast means only that the process started: reaping is asynchronous, so exit status
     * and output are never checked.
     */
    override fun execRuntime(op: String) {
        if (TextUtils.isEmpty(op)) {
            ToastUtils.showToast(RuntimeContext.appContext, "null", Toast.LENGTH_SHORT)
            return
        }
        // An exception from exec leaves process null, and that null selects the "fail" toast.
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(op)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (process == null) {
            ToastUtils.showToast(RuntimeContext.appContext, "fail", Toast.LENGTH_SHORT)
        } else {
            reapProcess(process)
            ToastUtils.showToast(RuntimeContext.appContext, "done", Toast.LENGTH_SHORT)
        }
    }

    /**
     * stderr is drained on its own thread so a child that fills the stderr pipe cannot block while
     * this thread is still reading stdout. waitFor runs after stdout reaches end of stream, and
     * destroy runs in finally even if reading fails.
     */
    private fun reapProcess(process: Process) {
        Thread {
            try {
                process.outputStream.close()
                Thread {
                    try {
                        process.errorStream.use { it.readBytes() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
                process.inputStream.use { it.readBytes() }
                process.waitFor()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                process.destroy()
            }
        }.start()
    }

    /**
     * Outside debug builds the write is skipped, but isWellatoForceTestEnv still reads any stored
     * value, defaulting to false.
     */
    override fun onForceWellatoTestEnv(isForce: Boolean) {
        if (RuntimeContext.isDebug) {
            SpUtil.putBoolean("ENV_WELLATO_FORCE_TEST", isForce)
        }
    }

    override fun isWellatoForceTestEnv(): Boolean {
        return SpUtil.getBoolean("ENV_WELLATO_FORCE_TEST", false)
    }

    /**
     * Stores the inverse of isDev, so onUriChange(true) writes false.
     */
    override fun onUriChange(isDev: Boolean) {
        if (RuntimeContext.isDebug) {
            SpUtil.putBoolean("ENV_WELLATO_EVEN", !isDev)
        }
    }

    /**
     * Lines are joined in a fixed order, each ending with a newline; a null value prints as "null"
     * in the template.
     */
    override fun getInfo(): String {
        val uid = "uid = ${LoginUidStore.getLastUid()}\n"
        val hdid = "hdid = ${DeviceIdProvider.getDeviceId()}\n"
        val version = "version = ${RuntimeContext.versionName}\n"
        val versionCode = "version code = ${RuntimeContext.versionCode}\n"
        val versionSVN = "svn = ${PackageUtils.getVersionCode(RuntimeContext.appContext)}\n"
        val branch = "branch = evnelor-android_2.6.1_maint\n"
        val deviceToken = "token = ${PushManager.deviceToken}\n"
        val payload = "payload = ${PushManager.token}\n"

        return uid + hdid + version + versionCode + versionSVN + branch + deviceToken + payload
    }

    /**
     * An empty payload is replaced by a built-in JSON sample with action, title and desc, posted
     * with the current time on "test_channel".
     */
    override fun openPush(payload: String?) {
        var sendPayload: String? = payload
        if (StringUtils.isEmpty(sendPayload)) {
            sendPayload = """
            {"action":"app://evnelor/start/web?url=https://www.qq.com","title":"200标题","desc":"200内容"}
            """
        }
        PushHelper.showNotification(RuntimeContext.appContext, sendPayload!!, System.currentTimeMillis(), "test_channel")
    }

    /**
     * "js" in any case opens a bundled asset page and an empty url opens a default test page. The
     * "js" check comes first, so it wins.
     */
    override fun openWeb(url: String?) {
        EvneLorManager.navService.startWeb(when {
            url.equals("js", true) -> "file:///android_asset/js_demo.html"
            StringUtils.isEmpty(url) -> "http://webtest.static-host.example/project/app_doc/mobile/html/index.html#/index"
            else -> url!!
        })
    }

    /**
     * A null or blank id picks one of two built-in ids, depending on whether the current
     * millisecond count is even or odd.
     */
    override fun openYoutube(videoId: String?) {

        EvneLorManager.navService.startYouTubeDetail(
                YouTubeParams(when {
                    videoId.isNullOrBlank() -> if (System.currentTimeMillis() % 2 == 0L) "tSM0cfHZUZ4" else "BtN-goy9VOY"
                    else -> videoId!!
                }))
    }

}
