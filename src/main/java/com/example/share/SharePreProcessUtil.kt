/*
 * Turns a view or bitmap into a shareable image Uri, checks which share apps are installed, routes
 * a file to a share channel, and XOR-scrambles strings. The init block picks storageDir once, on
 * first access to the object. transformViewToUri and bitmapToUri compress and save an image there
 * off the main thread, then pass the saved path to toFileUri. shareFile reuses toFileUri for
 * WhatsApp and Twitter but hands Facebook the raw path. encryptString and decryptString undo each
 * other when given the same key.
 */
package com.example.share

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.EvnelorLoadingDialogProvider
import android.widget.Toast
import androidx.core.content.FileProvider
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.util2.BitmapUtils
import app.evnelor.text.util.ByteCodec
import app.util2.ExternalStorageHelper
import app.util2.ImageSaver
import app.evnelor.text.PermissionHelper
import app.share.channel.ShareChannel
import app.share.core.ShareLog
import com.yy.evnelor.utils.ToastUtils
import java.io.File
import kotlin.experimental.xor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 数据处理工具
 * */
object SharePreProcessUtil {
    /**
     * Set only by init. Before API level N it stays null when external storage is unavailable and
     * write permission is not yet granted, because nothing here reassigns the field afterwards.
     */
    private var storageDir : String? = null
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            storageDir = RuntimeContext.activity.filesDir.absolutePath
        } else {
            if (ExternalStorageHelper.getInstance().isExternalAvailable) {
                storageDir =  RuntimeContext.activity.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES)?.absolutePath
            } else {
                if (PermissionHelper.hasPermission(RuntimeContext.activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storageDir = ExternalStorageHelper.getInstance().ensureDir(
                        false,
                        Environment.DIRECTORY_PICTURES
                    ).absolutePath
                } else {
                    // Only asks for the permission, so storageDir remains null for this process:
                    // init runs once per object.
                    PermissionHelper.requestPermission(RuntimeContext.activity,Manifest.permission.WRITE_EXTERNAL_STORAGE,1009)
                }


            }
        }
    }

    /**
     * Returns true as soon as one channel's app is found, logging each result it checks. Channels
     * after the first hit are skipped, and an empty collection gives false.
     */
    fun hasInstalledChannel(shareChannel : Collection<ShareChannel>) : Boolean {
        var ret = false
        shareChannel.forEach {
            val installed = when(it) {
                ShareChannel.WhatsApp -> {
                    ret || isWhatsAppInstalled()
                }
                ShareChannel.Twitter -> {
                    ret || isTwitterInstalled()
                }
                ShareChannel.Facebook -> {
                    ret || isFacebookInstalled()
                }
            }
            ShareLog.log(installed)
            ret = installed
            if (ret) {
                return ret
            }
        }
        return ret

    }

    /**
     * Scans the whole installed-package list for this exact package name. The other two checks and
     * shareIfWhatsAppInstalled repeat the same scan with their own names.
     */
    fun isWhatsAppInstalled(): Boolean {
        val packageManager: PackageManager = RuntimeContext.activity.packageManager
        val packages = packageManager.getInstalledPackages(0)
        return (packages.find {
            it.packageName == "com.whatsapp"
        } != null)
    }

    fun isTwitterInstalled(): Boolean {
        val packageManager: PackageManager = RuntimeContext.activity.packageManager
        val packages = packageManager.getInstalledPackages(0)
        return (packages.find {
            it.packageName == "com.twitter.android"
        } != null)
    }

    fun isFacebookInstalled(): Boolean {
        val packageManager: PackageManager = RuntimeContext.activity.packageManager
        val packages = packageManager.getInstalledPackages(0)
        return (packages.find {
            it.packageName == "com.facebook.katana"
        } != null)
    }


    /**
     * Returns null when the view has zero width or height, as before layout, or when toFileUri
     * receives an empty path. maxByte defaults to 70 * 1024 = 71,680 bytes and is passed to
     * BitmapUtils.compressToSize.
     */
    suspend fun transformViewToUri(view: View, maxByte: Int = 70 * 1024): Uri? {
        return coroutineScope() {
            //decide show loading bg dialog
            val loadingDialog = EvnelorLoadingDialogProvider.getCurrentLoadingDialog()
            loadingDialog?.loadingShowBg(true)
            val fileName = async(context = Dispatchers.IO) {
                if(view.width <= 0 || view.height <= 0){
                    Logger.log("share") {"tran view width or height < 0"}
                    return@async null
                }
                // RGB_565 uses 2 bytes per pixel and has no alpha. A 1080x1920 view therefore
                // takes 4,147,200 bytes before compression.
                val bitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                // drawing the view has to happen on the main thread
                withContext(Dispatchers.Main) {
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                }

                ImageSaver.savePicture(
                    storageDir, BitmapUtils.compressToSize(bitmap, maxByte)
                )
            }.await()
            // Runs after await, back in the caller's context, and the dialog is hidden only after
            // the Uri is built.
            val ret = toFileUri(fileName)
            loadingDialog?.hideLoading()
            ret
        }

    }

    /**
     * Follows the same flow as transformViewToUri without the drawing step, so the bitmap must
     * already hold the content.
     */
    suspend fun bitmapToUri(bitmap: Bitmap, maxByte: Int = 70 * 1024): Uri? {
        return coroutineScope() {
            //decide show loading bg dialog
            val loadingDialog = EvnelorLoadingDialogProvider.getCurrentLoadingDialog()
            loadingDialog?.loadingShowBg(true)
            val fileName = async(Dispatchers.IO) {
                ImageSaver.savePicture(
                    storageDir, BitmapUtils.compressToSize(bitmap, maxByte)
                )
            }.await()
            val ret = toFileUri(fileName)
            loadingDialog?.hideLoading()
            ret
        }
    }

    /**
     * From N on, FileProvider needs an authority; this passes the app's package name, which must
     * match the provider the app declares. Below N, a plain file Uri is returned, and a null or
     * empty path gives null.
     */
    fun toFileUri(filePath:String?) : Uri? {
        return if (filePath.isNullOrEmpty()) {
            null
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(RuntimeContext.activity, RuntimeContext.activity.packageName, File(filePath))
        } else {
            Uri.fromFile(File(filePath))
        }
    }

    fun shareFile(filePath:String, description: String, type: ShareChannel) {
        val fileUri : Uri? = toFileUri(filePath)
        when(type) {
            is ShareChannel.WhatsApp -> {
                MultipleShareUtil.shareToWhatsApp(fileUri, description)
            }
            is ShareChannel.Facebook -> {
                // Facebook receives filePath, not the converted fileUri.
                MultipleShareUtil.shareToFacebook(filePath, description)
            }
            is ShareChannel.Twitter -> {
                MultipleShareUtil.shareToTwitter(fileUri, description)

            }
        }
    }

    /**
     * Shows a toast instead of running shareAction when WhatsApp's package is missing.
     */
    fun shareIfWhatsAppInstalled(shareAction:()->Unit) {
        val packageManager = RuntimeContext.activity.packageManager
        val packages = packageManager.getInstalledPackages(0)
        val isWhatsAppInstalled = (packages.find {
            it.packageName == "com.whatsapp"
        } != null)
        if (!isWhatsAppInstalled) {
            ToastUtils.showToast(RuntimeContext.activity, RuntimeContext.activity.getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT)
        } else {
            shareAction()
        }
    }

    /**
     * XORs each UTF-8 byte with the key byte at i % key.size, so the key repeats over the input.
     * The key must be non-empty, or the modulo throws ArithmeticException. For example, 0x41 with
     * key byte 0x03 gives 0x42. XORing 0x42 with 0x03 again gives 0x41, which is why decryptString
     * restores the text.
     */
    fun encryptString(string: String?, key: ByteArray): String? {
        if (string == null) return null
        val bytes = string.toByteArray(Charsets.UTF_8)
        val encrypted = ByteArray(bytes.size)

        for (i in bytes.indices) {
            encrypted[i] = (bytes[i] xor key[i % key.size])
        }
        return ByteCodec.encode(encrypted,10)
    }
    fun decryptString(string: String?, key: ByteArray): String? {
        if (string == null) return null
        // Uses the same second argument, 10, that encryptString passes to encode, so a round trip
        // needs both sides to agree.
        val origin = ByteCodec.decode(string,10)
        val decrypted = ByteArray(origin.size)

        origin.forEachIndexed { index, byte ->
            decrypted[index] = (origin[index] xor key[index % key.size])
        }
        return String(decrypted,Charsets.UTF_8)
    }


}
