/*
 * Extension function that turns a file into a Uri other apps can open.
 */
package app.share.pdf

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 获取适用于分享 Uri, 7.0以上使用 FileProvider
 */
fun File.toShareUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            context,
            context.packageName,
            this
        )
    } else {
        Uri.fromFile(this)
    }
}
