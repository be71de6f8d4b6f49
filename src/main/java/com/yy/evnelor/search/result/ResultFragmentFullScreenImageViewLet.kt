/*
 * Shows a bitmap full screen: it saves the bitmap to a file, opens a photo dialog on that file's
 * path, and passes ResultFragmentFullScreenImageView111 to the dialog as the file-deleting
 * callback.
 */
package com.yy.evnelor.search.result

import android.graphics.Bitmap
import app.util2.ImageSaver
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.ui.PhotoViewDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查看全屏大图
 */
internal suspend fun ResultFragment.fullScreenImageView(currentBitmap: Bitmap) {
    // The save runs on the IO dispatcher. The call then resumes on the caller's context, so the
    // dialog is shown from there.
    val path = withContext(Dispatchers.IO) {
        ImageSaver.savePicture(UploadImageUtil.cacheDir, currentBitmap)
    }
    PhotoViewDialogFragment.show(
            this.childFragmentManager,
            path,
            arrayListOf(),
            0,
            ResultFragmentFullScreenImageView111
    )
}
