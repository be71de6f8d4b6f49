/*
 * Lets an activity pick an image from the gallery and hands back a decoded bitmap with its EXIF
 * rotation. openAlbum starts a chooser tagged with ChooseFromAlbumCode. The host activity must
 * pass its onActivityResult arguments to handleActivityResult, which turns the returned Uri into a
 * file path through getPathFromUriOrDocId. It then decodes the image on the IO dispatcher, either
 * from the path or, for "msf:" ids, through a file descriptor. The callback runs on the main
 * thread, and the request code is the only link between the launch and the result.
 */
package com.evnelor.camera.album

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.core.content.ContextCompat


import app.evnelor.text.RuntimeContext
import app.util2.BitmapUtils
import app.util2.DisplayUtils

import app.evnelor.text.util.log.Logger

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; each method works only on its arguments and the application context.
 */
class ChooseAlbumHelper {

    /**
     * Any result other than PERMISSION_GRANTED, including a denied or never-requested permission,
     * gives false.
     */
    fun checkPermission(activity: Activity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查存储权限
     */
    fun hasStoragePermission(activity: Activity?): Boolean {
        // A null activity gives false without asking the system.
        return activity != null && checkPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Nothing happens and no callback fires when the activity is null or no installed app can
     * handle the intent.
     */
    fun openAlbum(activity: Activity?) {
        val intent =
            Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
        // Resolving the intent first keeps startActivityForResult from throwing
        // ActivityNotFoundException when no gallery app exists.
        val resInfoList: List<ResolveInfo>? =
            activity?.packageManager?.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        // The comparison with true treats a null list, which comes from a null activity, as empty.
        if (resInfoList?.isNotEmpty() == true) {
            activity?.startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                ChooseFromAlbumCode
            )
        }
    }

    /**
     * Reads the DATA column of the first row the Uri points at, or returns null when there is no
     * row or the query throws.
     */
    fun getDataColumnPath(activity: Activity?, imgUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            // With a null activity the safe calls stop before query, so the result is null; a null
            // Uri with a live activity throws here, and the catch turns that into null.
            cursor = activity?.contentResolver?.query(imgUri!!, proj, null, null, null)
            if (cursor?.moveToFirst() == true) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(columnIndex)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return of the string, so the cursor is
            // closed once.
            cursor?.close()
        }
        return null
    }

    /**
     * Decodes the whole image through a read-only descriptor from the application context, with no
     * sampling; any exception is logged and gives null.
     */
    fun getBitmapFromDocId(imgUri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val descriptor: ParcelFileDescriptor? =
                RuntimeContext.appContext.contentResolver.openFileDescriptor(imgUri!!, "r")
            bitmap = BitmapFactory.decodeFileDescriptor(descriptor?.fileDescriptor)
            descriptor?.close()
        } catch (e: Exception) {
            Logger.error(Logger.CAMERA) { "getBitmapFromDocId $imgUri $bitmap" }
        }
        return bitmap
    }

    /**
     * Acts only on ChooseFromAlbumCode; other request codes and result codes other than OK and
     * CANCELED are ignored.
     */
    fun handleActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        chooseFromAlbumCallBack: ChooseFromAlbumCallBack
    ) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ChooseFromAlbumCode -> {
                    if (data != null && data.data != null) {
                        val imageUri: Uri = data.data!!
                        // Path resolution runs on the calling thread before the coroutine starts,
                        // and its result may be null.
                        val imagePath: String? = getPathFromUriOrDocId(activity, imageUri)
                        // The coroutine is not tied to the activity's lifecycle, so the callback
                        // can still run after the activity has finished.
                        GlobalScope.launch(Dispatchers.Main) {
                            val bitmap = withContext(Dispatchers.IO) {
                                // getPathFromUriOrDocId returns "msf:" download ids unchanged, and
                                // such an id is not a file path, so the image is read through the
                                // content Uri instead.
                                if (imagePath?.startsWith("msf:") == true)
                                    getBitmapFromDocId(imageUri)
                                else
                                    decodeBitmap(
                                        activity,
                                        imagePath
                                    )
                            }
                            // A failed decode gives a null bitmap, and then neither getBitmap nor
                            // onCancelSelect is called.
                            bitmap?.let {
                                chooseFromAlbumCallBack.getBitmap(
                                    it,
                                    getExifRotation(imagePath)
                                )
                            }
                        }
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            when (requestCode) {
                ChooseFromAlbumCode -> {
                    chooseFromAlbumCallBack.onCancelSelect()
                }
            }
        }
    }

    /**
     * Maps only the three pure rotations to clockwise degrees; flips, transposes and a missing tag
     * all give 0. For example, ORIENTATION_ROTATE_270 gives 270.
     */
    fun getExifRotation(imgPath: String?): Int {
        return try {
            val exif = ExifInterface(imgPath)
            val orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            // A null path, a path that cannot be opened or an unreadable file ends here with no
            // rotation.
            0
        }
    }

    /**
     * Passes the screen width and height as the target size, so the decoded bitmap is bounded by
     * the display rather than by the full image.
     */
    fun decodeBitmap(activity: Activity, imagePath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapUtils.decodeSampledFile(
                imagePath,
                DisplayUtils.getScreenWidth(activity),
                DisplayUtils.getScreenHeight(activity)
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return bitmap
    }

    // 格式:
    // android.os.Build.VERSION_CODES.Q
    // content://com.android.providers.media.documents/document/image%3A110053
    // content://media/external/images/media
    // 异常：
    // com.google.android.apps.photos.content
    // content://com.google.android.apps.photos.contentprovider/-1/2/content%3A%2F%2Fmedia%2Fexternal%2Fimages%2Fmedia%2F60039/ORIGINAL/NONE/1763513720
    // google photos
    fun getPathFromUriOrDocId(context: Activity?, uri: Uri?): String? {
        // Any exception, such as a missing segment after the colon or a non-numeric id, is logged
        // and gives null.
        return try {
            var filePath: String? = null
            // Only Storage Access Framework document Uris take this branch; other content and file
            // Uris are handled in the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                    context,
                    uri
                )
            ) { // Android Kitkat 4.4 4.4 4.4.4
                when (val documentAuthority: String? = uri?.authority) {
                    "com.android.externalstorage.documents" -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Document ids have the form volume:relative path. Splitting
                        // "primary:DCIM/a.jpg" gives the external storage root plus "/DCIM/a.jpg",
                        // and any other volume name is placed under "/storage/". Trailing empty
                        // pieces are dropped, so "primary:" has no index 1 and ends as null.
                        val pathsWithoutEmpty = docId.split(":".toRegex())
                        val pathWithoutEmptyLast =
                            pathsWithoutEmpty.dropLastWhile { it.isEmpty() }.toTypedArray()
                        val value = pathWithoutEmptyLast[0]
                        filePath = if ("primary" == value) {
                            Environment.getExternalStorageDirectory()
                                .absolutePath + "/" + pathWithoutEmptyLast[1]
                        } else {
                            "/storage/${value}/${pathWithoutEmptyLast[1]}"
                        }
                    }

                    "com.android.providers.downloads.documents" -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        when {
                            docId.startsWith("raw:") -> {
                                // An id such as "raw:/storage/emulated/0/Download/a.jpg" already
                                // holds an absolute path, which is kept once the prefix is
                                // removed.
                                filePath = docId.replaceFirst("raw:".toRegex(), "")
                            }

                            docId.startsWith("msf:") -> {
                                // Returned as is, without the path lookup; handleActivityResult
                                // checks for this prefix.
                                return docId
                            }

                            else -> {
                                // The id must be numeric; any other id throws
                                // NumberFormatException and the method returns null.
                                val contentUri: Uri? = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"), docId.toLong()
                                )
                                filePath = getDataColumnPath(
                                    context,
                                    contentUri
                                )
                            }
                        }
                    }

                    "com.android.providers.media.documents" -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // An id such as "image:42" is read as row 42 of the external images table;
                        // ids for other media types leave the path null.
                        val pathsWithoutEmpty =
                            docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        val value = pathsWithoutEmpty[0]
                        if ("image" == value) {
                            val contentUri: Uri? = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pathsWithoutEmpty[1].toLong()
                            )
                            filePath = getDataColumnPath(context, contentUri)
                        }
                    }
                }
            } else {
                // Plain content Uris are resolved by authority and file Uris by their path; any
                // other scheme leaves the path null. The photos authority returns its last path
                // segment directly, which need not be a file path.
                when {
                    "content".equals(
                        uri?.scheme,
                        ignoreCase = true
                    ) -> filePath = when (uri?.authority) {
                        "com.google.android.apps.photos.content" ->
                            return uri!!.lastPathSegment
                        "com.tencent.mtt.fileprovider" -> {
                            // Drops the first ten characters of the Uri path and looks for the
                            // rest under external storage; a shorter or null path throws and gives
                            // null.
                            val file = File(
                                Environment.getExternalStorageDirectory(),
                                uri?.path?.substring(10)
                            )
                            if (file.exists()) {
                                file.absolutePath
                            } else {
                                null
                            }
                        }
                        else -> getDataColumnPath(context, uri)
                    }
                    "file" == uri?.scheme -> //  file:///storage/emulated/0/tencent/MicroMsg/WeiXin/mmexport1492659295627.jpg
                    {
                        // A file Uri already carries the absolute path.
                        filePath = uri?.path
                    }
                }
            }
            // Null when no branch matched, such as a media document that is not an image.
            filePath
        } catch (e: Exception) {
            Logger.error(Logger.CAMERA) { "getPathFromUri $e" }
            null
        }
    }

    /**
     * Called on the main thread; the bitmap is not rotated, so the receiver must apply
     * exifRotation (0, 90, 180 or 270) itself.
     */
    interface ChooseFromAlbumCallBack {
        /**
         * 回调bitmap
         */
        fun getBitmap(bitmap: Bitmap, exifRotation: Int)

        /**
         * 取消选择图片
         */
        fun onCancelSelect()
    }

    companion object {
        /**
         * Shared by openAlbum and handleActivityResult, so it must differ from any other request
         * code the host activity uses.
         */
        const val ChooseFromAlbumCode = 10001
    }
}
