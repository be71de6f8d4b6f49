package app.search.result.items

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.evnelor.camera.oss.UploadImageUtil
import java.io.File

object CameraCaptureHelper {

    /** Output URIs of started capture requests, keyed by request code. */
    @JvmField
    val pendingUris: HashMap<String, Uri> = HashMap()

    /**
     * Open the system camera with a new `.jpg` file under [UploadImageUtil]'s directory as output, and store the file's [Uri] in [pendingUris] under [code].
     *
     * @param context activity that resolves the file [Uri] and starts the camera
     * @param code request code passed to [Activity.startActivityForResult]
     */
    fun launchCamera(context: Activity, code: Int) {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The directory has to exist before the camera app writes the capture into it.
        if (!File(UploadImageUtil.cacheDir).isDirectory) {
            File(UploadImageUtil.cacheDir).mkdirs()
        }

        // cacheDir is joined with no separator, so it has to end with one. The file name is the
        // current time in milliseconds plus ".jpg".
        val tmpImageUri = createImageUri(
            context,
            UploadImageUtil.cacheDir + System.currentTimeMillis().toString() + ".jpg",
        )

        // When no URI can be built, the camera is not started and nothing is stored.
        if (tmpImageUri != null) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpImageUri)
            context.startActivityForResult(captureIntent, code)
            pendingUris[code.toString() + ""] = tmpImageUri
        }
    }

    /**
     * Build a [Uri] for [src]: a [FileProvider] content URI on API 24 and above, a file URI below.
     *
     * @param context resolves [Context.getPackageName], used as the provider authority
     * @param src absolute path of the target file
     * @return the resolved [Uri], or `null` when [FileProvider] rejects the path
     */
    private fun createImageUri(context: Context, src: String): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                FileProvider.getUriForFile(context, context.packageName, File(src))
            } catch (e: IllegalArgumentException) {
                null
            }
        } else {
            Uri.fromFile(File(src))
        }
    }
}
