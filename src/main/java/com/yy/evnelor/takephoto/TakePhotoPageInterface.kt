/*
 * Declares the callbacks a photo-taking page exposes: user actions during capture and cropping,
 * the cropped bitmap, storage and camera permission outcomes, mode and orientation changes,
 * light-level and flash-mode reports, and picking or cancelling an album image. The page also
 * hands out its crop container and camera view, either of which may be null.
 */
package com.yy.evnelor.takephoto

import android.graphics.Bitmap

import com.yy.evnelor.takephoto.ui.CropContainerView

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

    fun onModeChange(isCropMode: Boolean)

    fun onScreenSwitched(isPortrait: Boolean, degree: Int)

    fun getCropContainerView(): CropContainerView?

    fun getSimpleCameraView(): SimpleCameraView?

    fun onLightChanged(isBrightEnough: Boolean)

    fun onFlashAuto()

    fun onFlashOn()

    fun onFlashOff()

    /**
     * Receives an already decoded bitmap plus its rotation in degrees, not a file path.
     */
    fun chooseFromAlbum(bitmap: Bitmap, degree: Int)

    fun onCancelSelectFromAlbum()
}
