package app.common.permission.result.handler

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * Routes a permission result of the camera screens: request code 20001 is the camera, 20002 the
 * storage. A denial passes whether the system will still show its rationale, i.e. whether asking
 * again can help.
 */
class PermissionResultTracker {

    fun handlePermissionResult(
        activity: Activity?,
        requestCode: Int,
        grantResults: IntArray,
        onCameraGranted: () -> Unit,
        onCameraDenied: (Boolean) -> Unit,
        onStorageGranted: () -> Unit,
        onStorageDenied: (Boolean) -> Unit
    ) {
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            CAMERA_REQUEST -> if (granted) {
                onCameraGranted()
            } else {
                onCameraDenied(canAskAgain(activity, Manifest.permission.CAMERA))
            }
            STORAGE_REQUEST -> if (granted) {
                onStorageGranted()
            } else {
                onStorageDenied(canAskAgain(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        }
    }

    private fun canAskAgain(activity: Activity?, permission: String): Boolean {
        activity ?: return false
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    companion object {
        const val CAMERA_REQUEST = 20001
        const val STORAGE_REQUEST = 20002
    }
}
