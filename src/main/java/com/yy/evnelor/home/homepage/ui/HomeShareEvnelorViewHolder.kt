/*
 * Shares a downloaded image plus text to Facebook, Twitter or WhatsApp from the home page. After
 * reporting an entrance event and checking the channels, it shows the current loading dialog and
 * downloads the image as shareApp.png into the upload cache directory. Success opens a share
 * dialog on the current fragment, failure shows a network error toast, and both paths hide the
 * loading dialog first.
 */
package com.yy.evnelor.home.homepage.ui

import android.content.Context
import android.widget.EvnelorLoadingDialogProvider
import android.widget.Toast
import app.evnelor.text.EntranceStatReporter
import app.share.channel.ShareChannel
import com.example.share.SharePreProcessUtil
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.model.HomeShareActionInfo
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.utils.ToastUtils

fun shareAppToWhatsApp(context: Context, info: HomeShareActionInfo) {
    // 上报事件
    EntranceStatReporter.reportEntrance("1")

    val shareChannels = listOf(ShareChannel.Facebook, ShareChannel.Twitter, ShareChannel.WhatsApp)
    // When the installed-channel check on these three channels fails, a long toast is shown and
    // nothing is downloaded.
    if (!SharePreProcessUtil.hasInstalledChannel(shareChannels)) {
        ToastUtils.showToast(context, context.getString(R.string.share_app_not_install), Toast.LENGTH_LONG)
        return
    }
    // This dialog may be null; the safe calls then skip both showing and hiding it.
    val dialog = EvnelorLoadingDialogProvider.getCurrentLoadingDialog()
    dialog?.loadingShowBg(true)
    val parentDir = UploadImageUtil.cacheDir
    KoHttp.downloadFile(
        info.image,
        parentDir,
        "shareApp.png",
        { file ->
            dialog?.hideLoading()
            // With no current fragment the download still finishes, but no share dialog appears.
            NavManager.instance.getCurrentFragment()?.let {
                // Each action reports its own channel code, then shares the file with title and
                // action on separate lines.
                MultipleShareDialogFragment.show(it.childFragmentManager,
                    facebookAction = {
                        // 上报日志
                        EntranceStatReporter.reportEntranceChannel("1", "1")
                        SharePreProcessUtil.shareFile(file.absolutePath, "${info.title}\n${info.action}", ShareChannel.Facebook)
                    }, twitterAction = {
                    // 上报日志
                    EntranceStatReporter.reportEntranceChannel("1", "3")
                    SharePreProcessUtil.shareFile(file.absolutePath, "${info.title}\n${info.action}", ShareChannel.Twitter)
                }, whatsappAction = {
                    // 上报日志
                    EntranceStatReporter.reportEntranceChannel("1", "2")
                    SharePreProcessUtil.shareFile(file.absolutePath, "${info.title}\n${info.action}", ShareChannel.WhatsApp)
                })
            }
        },
        { _, _ ->
            dialog?.hideLoading()
            ToastUtils.showToast(context, context.resources.getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
        })
}
