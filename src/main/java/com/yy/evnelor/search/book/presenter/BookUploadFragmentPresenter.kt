/*
 * Checks and requests runtime permissions for the book upload screen through the activity that
 * RuntimeContext currently holds. Camera checks and requests cover both CAMERA and
 * WRITE_EXTERNAL_STORAGE, while storage ones cover only WRITE_EXTERNAL_STORAGE. Requests carry
 * PermissionResultTracker request codes, which identify them when the permission result comes back
 * to the activity.
 */
package com.yy.evnelor.search.book.presenter

import android.Manifest
import androidx.core.app.ActivityCompat
import app.common.permission.result.handler.PermissionResultTracker
import app.mvp.MvpPresenter
import app.evnelor.text.PermissionHelper
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.search.book.view.IBookUploadFragmentView

class BookUploadFragmentPresenter : MvpPresenter<IBookUploadFragmentView>(), IBookUploadFragmentPresenter {
    override fun checkCameraPermissions(): Boolean {
        var hasPermission = true
        val activity = RuntimeContext.activity
        // With no current activity the check returns true, so callers go on as if the permission
        // were granted.
        if (activity != null) {
            hasPermission = PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA) &&
                    PermissionHelper.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return hasPermission
    }

    override fun checkStoragePermissions(): Boolean {
        var hasPermission = true
        val activity = RuntimeContext.activity
        if (activity != null) {
            hasPermission = PermissionHelper.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return hasPermission
    }

    override fun requestCameraPermissions() {
        // With no current activity the request is skipped without any signal.
        RuntimeContext.activity?.let {
            ActivityCompat.requestPermissions(
                    it, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionResultTracker.CAMERA_REQUEST
            )
        }
    }

    override fun requestStoragePermissions() {
        RuntimeContext.activity?.let {
            ActivityCompat.requestPermissions(
                    it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionResultTracker.STORAGE_REQUEST
            )
        }
    }
}
