/*
 * Routes a permission request result to one of four callbacks, chosen by the camera or storage
 * request code and by the first grant result. Each not-granted callback gets, as nextTime,
 * shouldShowRequestPermissionRationale for the matching permission. A null activity, empty results
 * or any other request code produce no callback.
 */
package app.takephoto.tracking

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import app.common.permission.result.handler.PermissionResultTracker

class PermissionResultDispatcher {

    // request codes: 20001 camera, 20002 storage
    fun dispatchResult(
        activity: Activity?,
        requestCode: Int,
        grantResults: IntArray,
        onCameraGranted: () -> Unit,
        onCameraNotGranted: (nextTime: Boolean) -> Unit,
        onStorageGranted: () -> Unit,
        onStorageNotGranted: (nextTime: Boolean) -> Unit
    ) {
        if (activity == null) return
        // Results are empty when the request was interrupted. Returning here keeps grantResults[0]
        // from throwing.
        if (grantResults.isEmpty()) return
        if (requestCode == PermissionResultTracker.CAMERA_REQUEST) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                onCameraNotGranted(
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                )
            } else {
                onCameraGranted()
            }
        } else if (requestCode == PermissionResultTracker.STORAGE_REQUEST) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onStorageGranted()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onStorageNotGranted(
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        }
    }
}
