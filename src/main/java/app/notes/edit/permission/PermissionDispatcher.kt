/*
 * Turns the result of a runtime permission request into callbacks, and tells each denial callback
 * whether the platform would still show a rationale for that permission. Call it from the host's
 * permission-result handler with the same request code used when asking. A null activity, an empty
 * result array or any other request code produces no callback.
 */
package app.notes.edit.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * Hands permission request results to the given callbacks:
 * request 20001 asks for camera and storage, request 20002 for storage only.
 */
class PermissionDispatcher {
    fun dispatchPermissionResult(
        activity: Activity?,
        requestCode: Int,
        grantResults: IntArray,
        onAllGranted: () -> Unit,
        onCameraNotGranted: (Boolean) -> Unit,
        onStorageGranted: () -> Unit,
        onStorageNotGranted: (Boolean) -> Unit
    ) {
        val activity = activity ?: return
        // an interrupted request delivers no results
        if (grantResults.isEmpty()) return
        when (requestCode) {
            20001 -> {
                // A camera denial is reported on its own, so a single call can fire both
                // onCameraNotGranted and onStorageNotGranted.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                    onCameraNotGranted(showRationale)
                }
                // The storage result is read only when a second entry exists, and onAllGranted
                // needs both entries to be granted.
                if (grantResults.size >= 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        onAllGranted()
                    }
                    if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        // A false rationale after a denial usually means the user has asked not to
                        // be prompted again.
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        onStorageNotGranted(showRationale)
                    }
                }
            }
            20002 -> {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    onStorageNotGranted(showRationale)
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onStorageGranted()
                }
            }
        }
    }
}
