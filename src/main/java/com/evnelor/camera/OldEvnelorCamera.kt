/*
 * Implements IEvnelorCamera by passing most calls to one CameraController. Opening runs on a
 * GlobalScope IO coroutine whose Job is kept. doStopPreview blocks the calling thread on that Job
 * before stopping, so stopping waits for any open still in progress. startPreview turns the
 * surface size into a width/height ratio.
 */
package com.evnelor.camera

import android.content.Context
import android.graphics.SurfaceTexture

import app.camera.CameraController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * @Description 老相机
 */
class OldEvnelorCamera() : IEvnelorCamera {
    private val controller = CameraController()
    override fun startPreview(surface: SurfaceTexture?, w: Int, h: Int, default: Int) {
        // Only the float ratio reaches the controller: 1920×1080 gives about 1.78.
        controller.startPreview(surface, w * 1.0f / h, default)
    }

    /**
     * Each doOpenCamera call overwrites this, so doStopPreview waits only for the most recent
     * open.
     */
    private var job : Job? = null

    override fun doOpenCamera(callback: IEvnelorCamera.CameraOpenOverCallback?) {
        job = GlobalScope.launch(Dispatchers.IO) {
            controller.openCamera(callback)
        }
    }

    override fun capture(cb: IEvnelorCamera.TakePictureCallback) {
        controller.takePicture(cb)
    }

    override fun firstFocus(
        context: Context,
        x: Float,
        y: Float,
        screenWidth: Int,
        screenHeight: Int,
        callback: IEvnelorCamera.FocusCallback?
    ) {
        manualFocus(context,x,y,screenWidth,screenHeight,callback)
    }

    override fun doDestroyCamera() {
        controller.destroyCamera()
    }

    override fun doStopPreview() {
        // join returns at once if no open was launched or if the open has already finished.
        runBlocking {
            job?.join()
        }
        controller.stopPreview()
    }

    override fun flash(flash: String?) {
        controller.setFlashMode(flash)
    }

    override fun manualFocus(
        context: Context,
        x: Float,
        y: Float,
        screenWidth: Int,
        screenHeight: Int,
        callback: IEvnelorCamera.FocusCallback?
    ) {
        // focusStart fires before the focus request, so the caller learns the point before any
        // focus result.
        callback?.focusStart(x,y)
        controller.focusAtPoint(context,x,y,callback)
    }

    override fun unregisterSensorManager(context: Context) {
        controller.unregisterSensorManager(context)
    }

    override fun registerSensorManager(context: Context) {
        controller.registerSensorManager(context)
    }

    override fun getPictureAngle(): Int {
        return  controller.captureRotation
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture?,
        width: Int,
        height: Int
    ) {
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture?,
        width: Int,
        height: Int
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?) {
    }
}
