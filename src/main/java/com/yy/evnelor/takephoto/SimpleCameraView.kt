/*
 * Hosts a camera preview inside a FrameLayout: a TextureView shows the frames, a FocusView overlay
 * marks the focus point, and an IEvnelorCamera created at construction does the camera work. When
 * the preview surface becomes available, the view checks the camera permission and either requests
 * it or opens the camera. The open callback runs first focus and then startPreview, which
 * reapplies the current flash mode. A single-finger touch-down while previewing starts manual
 * focus, and the shared focus callback shows and hides the overlay. Destroying the surface
 * releases the camera, while window attach and detach register and unregister the camera's sensor
 * listening.
 */
package com.yy.evnelor.takephoto

import android.Manifest
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.content.Context
import com.evnelor.camera.FocusView
import com.evnelor.camera.IEvnelorCamera
import com.yy.evnelor.R
import app.camera.CameraEngineSwitcher
import app.common.permission.result.handler.PermissionResultTracker
import app.util2.DisplayUtils
import app.evnelor.text.PermissionHelper
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger

class SimpleCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), TextureView.SurfaceTextureListener {
    /**
     * Holds one of the companion constants 33 to 35; starting at OFF makes the first
     * switchFlashMode call land on AUTO.
     */
    private var flashType: Int = FLASH_MODE_OFF
    /**
     * Set true by startPreview and false by stopPreview; touch focus only runs while it is true.
     */
    private var previewing: Boolean = false
    private var previewView: TextureView? = null
    private var focusView: FocusView? = null
    private var flashListener: OnFlashModeChange? = null

    /**
     * The last single-finger touch-down position, used as the first-focus point each time the
     * camera opens.
     */
    private var lastTouchX: Float = 0.toFloat()
    private var lastTouchY: Float = 0.toFloat()

    private val screenWidth: Int
    private var camera: IEvnelorCamera? = null

    /**
     * Shared by firstFocus and manualFocus: the camera reports where focusing starts so the
     * overlay can be drawn there, and success hides the overlay.
     */
    private val focusCallback: IEvnelorCamera.FocusCallback = object : IEvnelorCamera.FocusCallback {
        override fun focusStart(x: Float, y: Float) {
            handleFocusViewAction(x, y)
        }

        override fun focusSuccess() {
            hideFocusView()
        }
    }

    init {
        this.screenWidth = DisplayUtils.getScreenWidth(context)
        val view = LayoutInflater.from(context).inflate(R.layout.simple_camera_view, this)
        previewView = view.findViewById(R.id.simple_video_preview) as TextureView

        previewView?.surfaceTextureListener = this
        focusView = view.findViewById(R.id.simple_focus_view) as FocusView
        // focus defaults to the center of the screen
        lastTouchX = DisplayUtils.getScreenWidth(context) / 2f
        lastTouchY = DisplayUtils.getScreenHeight(context) / 2f

        // If previewView were null the camera stays null, and every later camera?. call becomes a
        // no-op.
        camera = previewView?.let { CameraEngineSwitcher.createCamera(it, 1000) }
    }

    private fun setFlashModeInternal(flashMode: String) {
        val camera = this.camera ?: return
        camera.flash(flashMode)
    }

    fun hasCameraPermission(): Boolean {
        return PermissionHelper.hasPermission(RuntimeContext.activity, Manifest.permission.CAMERA)
    }

    fun openCamera() {
        // Returns without effect until the surface exists; onSurfaceTextureAvailable calls this
        // again once it does.
        if (previewView?.isAvailable != true) {
            return
        }
        val target = this
        camera?.doOpenCamera(object : IEvnelorCamera.CameraOpenOverCallback {
            override fun cameraHasOpened() {
                // post queues the work on the view's UI thread; first focus is issued before the
                // preview starts.
                target.post {
                    camera?.firstFocus(context, lastTouchX, lastTouchY, measuredWidth, measuredHeight, focusCallback);
                    startPreview()
                }
            }
        })
    }

    fun getFlashType(): Int {
        return flashType
    }

    fun getPictureDegree(): Int {
        // Falls back to 0 when no camera exists.
        return camera?.getPictureAngle() ?: 0
    }

    fun applyFlashMode() {
        // Resends the stored mode to both the listener and the camera without changing it;
        // startPreview calls this so a reopened camera gets the same flash mode back.
        when (flashType) {
            FLASH_MODE_AUTO -> {
                if (flashListener != null) {
                    flashListener?.onModeAuto()
                }
                // In auto mode the camera receives OFF and then AUTO, in that order.
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_OFF)
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_AUTO)
            }
            FLASH_MODE_ON -> {
                if (flashListener != null) {
                    flashListener?.onModeOn()
                }
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_ON)
            }
            FLASH_MODE_OFF -> {
                if (flashListener != null) {
                    flashListener?.onModeOff()
                }
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_OFF)
            }
        }
    }

    fun startPreview() {
        previewing = true
        // Passes measuredHeight before measuredWidth, the reverse of the order used by the focus
        // calls.
        previewView?.let { camera?.startPreview(it.surfaceTexture, this.measuredHeight, this.measuredWidth, 1000) }
        applyFlashMode()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        camera?.registerSensorManager(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        camera?.unregisterSensorManager(context)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        Logger.log("SimpleCameraView", { "onSurfaceTextureAvailable open Camera" })

        // Without the permission the camera is not opened here; after a grant, openCamera or
        // reopenCamera has to be called.
        if (hasCameraPermission()) {
            openCamera()
        } else {
            PermissionHelper.requestPermission(RuntimeContext.activity, Manifest.permission.CAMERA, PermissionResultTracker.CAMERA_REQUEST)
        }

        // The camera is told about the surface after the open attempt above.
        camera?.onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        camera?.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        camera?.onSurfaceTextureDestroyed(surface)
        releaseCamera()
        // Returning true tells the TextureView that the SurfaceTexture may be released once this
        // callback returns.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a one-pointer ACTION_DOWN updates the focus point; every event is still consumed by
        // returning true.
        if (event.action != MotionEvent.ACTION_DOWN || event.pointerCount != 1) {
        } else {
            lastTouchX = event.x
            lastTouchY = event.y
            if (previewing) {
                Logger.log("SimpleCameraView", { "onTouch handleFocus" })
                focusAt(event.x, event.y)
            }
        }
        return true
    }

    fun setOnFlashModeChange(listener: OnFlashModeChange) {
        this.flashListener = listener
    }

    fun releaseCamera() {
        // After this the camera is opened again only through openCamera, which still needs an
        // available surface.
        camera?.doDestroyCamera()
    }

    fun hideFocusView() {
        focusView?.setVisibility(View.INVISIBLE)
    }

    fun stopPreview() {
        previewing = false
        camera?.doStopPreview()
    }

    fun reopenCamera() {
        // Has the same surface-availability precondition as openCamera.
        openCamera()
    }

    //PURPOSE 对指定位置进行单次对焦
    fun focusAt(x: Float, y: Float) {
        startManualFocus(x, y)
    }

    /**
     * Focus coordinates are interpreted against this view's measured size.
     */
    fun startManualFocus(x: Float, y: Float) {

        if (camera != null) {
            camera?.manualFocus(context, x, y, measuredWidth, measuredHeight, focusCallback)
        }
    }

    //PURPOSE 对焦remove时机
    fun handleFocusViewAction(x: Float, y: Float): Boolean {
        // The overlay hides itself when showAt's completion runs; the method always returns true.
        focusView?.showAt(x, y, screenWidth, {
            hideFocusView()
        })
        return true
    }

    fun capture(callback: (Bitmap) -> Unit) {
        // The bitmap reaches the callback only through JpegCaptureCallback, which filters out
        // nulls.
        camera?.capture(JpegCaptureCallback(callback))
    }

    fun switchFlashMode() {
        // Cycles the modes in order: OFF 35 becomes 36, which is past OFF and wraps to AUTO 33;
        // then 34 is ON and 35 is OFF again.
        flashType++
        if (flashType > FLASH_MODE_OFF) {
            flashType = FLASH_MODE_AUTO
        }
        when (flashType) {
            FLASH_MODE_AUTO -> {
                if (flashListener != null) {
                    flashListener?.onModeAuto()
                }
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_OFF)
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_AUTO)
            }
            FLASH_MODE_ON -> {
                if (flashListener != null) {
                    flashListener?.onModeOn()
                }
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_ON)
            }
            FLASH_MODE_OFF -> {
                if (flashListener != null) {
                    flashListener?.onModeOff()
                }
                setFlashModeInternal(Camera.Parameters.FLASH_MODE_OFF)
            }
        }
    }

    // interface
    interface OnFlashModeChange {
        fun onModeAuto()

        fun onModeOn()

        fun onModeOff()

        fun onModeTorch()
    }

    internal class JpegCaptureCallback(private val callback: (Bitmap) -> Unit) : IEvnelorCamera.TakePictureCallback {

        /**
         * A null bitmap is dropped silently, so the caller's callback never runs for that capture;
         * isVertical is not used.
         */
        override fun captureResult(bitmap: Bitmap?, isVertical: Boolean) {
            if (bitmap != null) {
                callback.invoke(bitmap)
            }
        }
    }

    companion object {
        /**
         * The three values are consecutive because switchFlashMode steps through them by
         * incrementing.
         */
        private const val FLASH_MODE_AUTO = 33
        private const val FLASH_MODE_ON = 34
        private const val FLASH_MODE_OFF = 35
    }
}
