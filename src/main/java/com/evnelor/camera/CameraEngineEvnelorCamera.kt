package com.evnelor.camera

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * Camera bound to its preview view: works through the old camera, and its preview follows the
 * texture's life, starting when the surface becomes available and stopping when it is destroyed.
 * screenProp picks the preview and picture sizes, as in CameraController.startPreview.
 */
class CameraEngineEvnelorCamera(
    private val preview: TextureView,
    private val screenProp: Int,
    private val camera: OldEvnelorCamera = OldEvnelorCamera()
) : IEvnelorCamera by camera {

    /**
     * Set once the camera has been opened, so a surface that arrives later starts the preview.
     */
    @Volatile
    private var opened = false

    override fun doOpenCamera(callback: IEvnelorCamera.CameraOpenOverCallback?) {
        camera.doOpenCamera(object : IEvnelorCamera.CameraOpenOverCallback {
            override fun cameraHasOpened() {
                opened = true
                callback?.cameraHasOpened()
            }
        })
    }

    override fun startPreview(surface: SurfaceTexture?, w: Int, h: Int, default: Int) {
        // Falls back to the preview view's own texture when none is passed.
        camera.startPreview(surface ?: preview.surfaceTexture, w, h, default)
    }

    override fun doDestroyCamera() {
        opened = false
        camera.doDestroyCamera()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        // The view is upright, so its height over its width is the preview ratio.
        if (opened && width > 0) {
            camera.startPreview(surface, height, width, screenProp)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?) {
        camera.doStopPreview()
    }
}
