/*
 * Declares camera operations and the callbacks through which opening, capture and focus report
 * back.
 */
package com.evnelor.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture

/**
 * Camera operations used by the capture screen. OldEvnelorCamera implements them on top of
 * CameraController.
 */
interface IEvnelorCamera {

    /**
     * OldEvnelorCamera runs the open on an IO coroutine, so this returns before opening finishes.
     */
    fun doOpenCamera(callback: CameraOpenOverCallback?)

    fun getPictureAngle(): Int

    /**
     * OldEvnelorCamera uses only the ratio w/h. An h of 0 yields an infinite ratio.
     */
    fun startPreview(surface: SurfaceTexture?, w: Int, h: Int, default: Int)

    fun capture(cb: TakePictureCallback)

    fun doDestroyCamera()

    fun doStopPreview()

    /**
     * OldEvnelorCamera treats this the same as manualFocus.
     */
    fun firstFocus(
        context: Context,
        x: Float,
        y: Float,
        screenWidth: Int,
        screenHeight: Int,
        callback: FocusCallback?
    )

    /**
     * OldEvnelorCamera calls focusStart before it requests focus, so the tap point is reported
     * whatever the focus outcome.
     */
    fun manualFocus(
        context: Context,
        x: Float,
        y: Float,
        screenWidth: Int,
        screenHeight: Int,
        callback: FocusCallback?
    )

    fun flash(flash: String?)

    fun registerSensorManager(context: Context)

    fun unregisterSensorManager(context: Context)

    /**
     * All three surface callbacks are empty in OldEvnelorCamera.
     */
    fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int)

    fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int)

    fun onSurfaceTextureDestroyed(surface: SurfaceTexture?)

    interface CameraOpenOverCallback {
        fun cameraHasOpened()
    }

    interface TakePictureCallback {
        fun captureResult(bitmap: Bitmap?, isVertical: Boolean)
    }

    interface FocusCallback {
        fun focusSuccess()

        fun focusStart(x: Float, y: Float)
    }
}
