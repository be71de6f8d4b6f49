/*
 * Builds share requests and starts them from the activity held by RuntimeContext. The WhatsApp and
 * Twitter helpers pass a package name to generalShareAction, which builds one ACTION_SEND intent
 * and picks its MIME type from which of the URI and the text are present. Facebook sharing uses
 * ShareDialog instead: a link share when no image source is given, or a photo share once
 * ImageManager has loaded the bitmap asynchronously. A missing target app or an unavailable dialog
 * is logged, not thrown.
 */
package com.example.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.yy.evnelor.manager.ImageManager

object MultipleShareUtil {

    //分享到whatsapp，并非whatsapp business
    fun shareToWhatsApp(uri: Uri?, description: String) {
        generalShareAction(uri, description, "com.whatsapp")
    }

    /**
     * The bitmap argument is only a source handed to ImageManager.loadBitmap. When it is null, url
     * is shared as a link with description as the quote.
     */
    fun <T> shareToFacebook(bitmap: T? = null, description: String, url: String? = null) {
        if (bitmap == null) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(description)
                .build()
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                ShareDialog(RuntimeContext.activity).show(content, ShareDialog.Mode.AUTOMATIC)
            } else {
                Logger.log("MultipleShareUtil") { "facebook can not share text" }
            }
        } else {
            ImageManager.loadBitmap(object : ImageManager.LoadListener {
                override fun onResourceReady(resource: Bitmap?) {
                    // This runs in the load callback, so the dialog opens only after the image is
                    // ready. Here the description becomes the post's hashtag rather than a quote.
                    val content = SharePhotoContent.Builder()
                        .addPhoto(SharePhoto.Builder().setBitmap(resource).build())
                        .setShareHashtag(ShareHashtag.Builder().setHashtag(description).build())
                        .build()
                    if (ShareDialog.canShow(SharePhotoContent::class.java)) {
                        ShareDialog(RuntimeContext.activity).show(content, ShareDialog.Mode.AUTOMATIC)
                    } else {
                        Logger.log("MultipleShareUtil") { "facebook can not share this" }
                    }
                }

                override fun onLoadCleared() {

                }

            }, RuntimeContext.activity, bitmap)
        }
    }

    fun shareToTwitter(uri: Uri?, description: String) {
        generalShareAction(uri, description, "com.twitter.android")
    }

    /**
     * A null packageName leaves the intent open to any app that handles ACTION_SEND.
     */
    fun generalShareAction(uri: Uri?, content: String, packageName: String? = null) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        /**
         * API >= Build.VERSION_CODES.N
         * 需要进行系统版本判断 以及添加以下代码
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This lets the receiving app read a content URI passed in EXTRA_STREAM.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (uri != null && content.length > 0) {
            shareIntent.setType("*/*")
            shareIntent.setPackage(packageName)
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        if (uri == null) {//分享文本
            shareIntent.type = "text/plain"
            shareIntent.setPackage(packageName)
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        }
        if (content.length == 0) {//分享纯图片
            shareIntent.setType("image/*")
            shareIntent.setPackage(packageName)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        try {
            // The intent is started directly, with no chooser wrapped around it.
            RuntimeContext.activity.startActivity(shareIntent)
        }catch (e: ActivityNotFoundException){
            e.printStackTrace()
            Logger.log("MultipleShareUtil") {
                "share content " + shareIntent.toString() + " extras " + shareIntent.extras?.toString()
            }
        }
    }

}
