package com.yy.evnelor.takephoto

import android.graphics.Bitmap

import com.yy.evnelor.takephoto.ui.CropContainerView

/**
 * Contract between the take-photo page and its views. The getters return null when a view is
 * absent, so callers must check before use.
 */
interface TakePhotoPageInterface {
    fun onClickRetake()

    fun onClickCancelCrop()

    fun onClickSureCrop(cropContainerView: CropContainerView)

    fun onClickCropRotate(cropContainerView: CropContainerView)

    fun onCropResult(bitmap: Bitmap)

    fun onStoragePermissionGranted()

    fun onStoragePermissionNotGranted(canAskPermission: Boolean)

    fun onCameraPermissionGranted()

    fun onCameraPermissionNotGranted(canAskPermission: Boolean)

    fun requestCameraPermission()

    fun onModeChange(isTextMode: Boolean)

    fun onScreenSwitched(isFrontCamera: Boolean, degress: Int)

    fun getCropContainerView(): CropContainerView?

    fun getSimpleCameraView(): SimpleCameraView?

    fun onLightChanged(isLightEnabled: Boolean)

    fun onFlashAuto()

    fun onFlashOn()

    fun onFlashOff()

    /**
     * Receives an already decoded bitmap plus a width, not a file path.
     */
    fun chooseFromAlbum(bitmap: Bitmap, width: Int)

    fun onCancelSelectFromAlbum()
}
