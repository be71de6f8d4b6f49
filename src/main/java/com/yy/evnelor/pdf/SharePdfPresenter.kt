/*
 * Shares one PDF file, whose path onCreate reads from the bundle, in one of three ways: an email
 * intent with a fixed recipient and subject, a direct send to a configured package, or a system
 * chooser. Each way turns the file into a share Uri with toShareUri. Each also catches any failure
 * from startActivity and logs it instead of crashing.
 */
package com.yy.evnelor.pdf

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.mvp.MvpPresenter
import app.share.pdf.toShareUri
import app.evnelor.text.util.log.Logger
import java.io.File
import tv.athena.config.manager.AppConfig

class SharePdfPresenter : MvpPresenter<ISharePdfDialogView>(), ISharePdfPresenter {
    private var file: File? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A missing bundle or key yields an empty path, so file is never null after onCreate,
        // though the file it names may not exist.
        val path = bundle?.getString("KEY_SHARE_FILE_PATH").orEmpty()
        Logger.info("SharePdfPresenter") { "get share file:$path" }
        this.file = File(path)
    }

    override fun getTopSharePackageName(): String {
        return AppConfig.d.a("KEY_SHARE_TOP", "com.whatsapp")
    }

    companion object {}

    override fun shareByEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        val email = "xxx@gmail.com"
        //设置邮件默认地址
        val recipients = arrayOf(email)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        //设置邮件标题
        intent.putExtra(Intent.EXTRA_SUBJECT, "My Mistake List")
        intent.putExtra(Intent.EXTRA_STREAM, file?.toShareUri(context))
        try {
            context.startActivity(intent)
        } catch (e: Throwable) {
            Logger.error("SharePdfPresenter", e) { "shareByEmail error" }
        }
    }

    override fun shareByOthers(context: Context) {
        try {
            context.startActivity(Intent.createChooser(createShareIntent(context), "MORE"))
        } catch (e: Throwable) {
            Logger.error("SharePdfPresenter", e) { "shareByOthers error" }
        }
    }

    override fun shareTop(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            // Limiting the intent to one package makes startActivity throw if that app is not
            // installed; the catch below logs it and nothing opens.
            intent.setPackage(getTopSharePackageName())
            intent.putExtra(Intent.EXTRA_STREAM, file?.toShareUri(context))

            context.startActivity(intent)
        } catch (e: Throwable) {
            Logger.error("SharePdfPresenter", e) { "shareTop error" }
        }
    }

    fun createShareIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        val uri = file?.toShareUri(context)
        Logger.info("SharePdfPresenter") { "share uri:$uri" }
        // From Android N on, the receiving app needs an explicit read grant to open the shared
        // content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        return intent
    }
}
