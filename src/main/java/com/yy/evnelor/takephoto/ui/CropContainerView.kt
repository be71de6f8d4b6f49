/*
 * Runs the photo crop screen: it loads a layout that holds a crop image view, a guide animation
 * view and four buttons, and passes button taps on to an OnCropActionListener. setBitmap loads the
 * image and records the portrait flag and the degree, and cropImage later uses both to decide how
 * to rotate the cropped bitmap before returning it. The async crop result reaches onResult only
 * through the listener that cropImage installs, so cropImage has to be set up before
 * requestCroppedImage runs. showExampleGuide locks the controls while an animation plays; a
 * delayed handler message then unlocks them and requests a crop.
 */
package com.yy.evnelor.takephoto.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.evnelor.cropper.CropImageView
import com.yy.evnelor.R
import com.yy.evnelor.takephoto.model.TakePhotoSaveImgHelper

import app.evnelor.text.util.log.Logger
import com.opensource.svgaplayer.SvgaDrawable
import kotlinx.android.synthetic.main.crop_layout_container.view.*

class CropContainerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null,defStyle: Int = 0):
    FrameLayout(context, attrs, defStyle){

    private val saveImageHelper by lazy { TakePhotoSaveImgHelper() }
    interface OnCropActionListener {
        fun onRotate(view: CropContainerView)
        fun onSureCrop(view: CropContainerView)
        fun onRetake(view: CropContainerView)
        fun onCancelCrop(view: CropContainerView)
    }

    var onCropActionListener: OnCropActionListener? = null
    // True when the source was loaded as portrait; cropImage then returns the cropped bitmap
    // without further rotation.
    private var rotatedSource = false
    // The degree from the last setBitmap call, which selects the correction that cropImage applies
    // to landscape sources.
    private var rotation = 0
    // Uptime in ms of the last accepted confirm tap, used for the 500 ms debounce.
    private var lastSureClickTime = 0L

    // The message what value for the delayed message that ends the example guide.
    private val guideMessageId = 1001
    var enableTips = true

    // The buttons that rotateButtons turns together; entries may be null, which is why calls on
    // them are safe calls.
    private var controlViews: List<View?>

    init {
        View.inflate(context, R.layout.crop_layout_container, this)
        mRotateImageView?.setOnClickListener { _ ->
            onCropActionListener?.onRotate(this)
        }

        mSureCrop?.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            // ignore repeated taps within 500 ms
            if(now - lastSureClickTime >= 500){
                onCropActionListener?.onSureCrop(this)
                // The timestamp moves only when a tap is accepted, so with taps 400 ms apart the
                // first and the third go through.
                lastSureClickTime = now
            }
        }
        mTvRetake?.setOnClickListener {
            onCropActionListener?.onRetake(this)
        }
        mIvCancelCrop?.setOnClickListener { _ ->
            resetCrop()
            onCropActionListener?.onCancelCrop(this)
        }
        controlViews = listOf(mTvRetake, mIvCancelCrop, mSureCrop, mRotateImageView)
    }

    // Lazy, so the handler is created on first use, in showExampleGuide's completion callback, and
    // binds to the looper of that thread.
    private val mHandler by lazy {
        Handler(Handler.Callback {
            // guide animation finished: restore controls and crop
            if (guideMessageId == it.what) {
                // If the crop view is not visible when the message fires, the controls stay
                // disabled and no crop is requested.
                if (mCropImageView.visibility == View.VISIBLE) {
                    enableControls()
                    mIvExampleGuide.stopAnimation(true)
                    requestCroppedImage()
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            false
        })
    }

    private fun disableControls() {
        mTvRetake.isEnabled = false
        mIvCancelCrop.isEnabled = false
        mRotateImageView.isEnabled = false
        mSureCrop.isEnabled = false
        mCropImageView.disableCrop()
    }

    private fun enableControls() {
        mTvRetake.isEnabled = true
        mIvCancelCrop.isEnabled = true
        mRotateImageView.isEnabled = true
        mSureCrop.isEnabled = true
        // Leaves the example mode entered in showExampleGuide before cropping is turned back on.
        mCropImageView.setExampleMode(false)
        mCropImageView.enableCrop()
    }

    fun showExampleGuide() {
        mCropImageView.setExampleMode(true)
        val parser = SVGAParser(context)
        parser.decodeFromAssets("svga/home_page_login_take_photo_guide.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SvgaDrawable(videoItem)
                mIvExampleGuide.setImageDrawable(drawable)
                mIvExampleGuide.startAnimation()
                disableControls()
                // After 2000 ms the handler re-enables the controls, stops the animation and
                // starts an async crop.
                mHandler.sendEmptyMessageDelayed(guideMessageId, 2000)
            }

            override fun onError() {
                // If decoding fails, the controls are unlocked at once and example mode is
                // cleared, and no crop is requested.
                enableControls()
            }
        })
    }

    fun requestCroppedImage() {
        mCropImageView.getCroppedImageAsync()
    }

    fun cropImage(onResult: (Bitmap) -> Unit) {
        // This replaces any earlier listener, so only the latest onResult receives results.
        mCropImageView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener{
            override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
                // When a crop fails, the frame is reset and onResult is not called.
                if (result.bitmap == null) {
                    resetCrop();
                } else {
                    if (!rotatedSource) {
                        // For a landscape source, degree 0 returns the bitmap turned -90, degree
                        // 180 returns it turned 90, and 90 or 270 return it unchanged; any other
                        // degree matches no branch, so onResult is not called.
                        when (rotation) {
                            //改变裁剪图片的方向
                            0 -> {
                                val matrix = Matrix()
                                matrix.postRotate(-90F)
                                val rotatedBitmap = Bitmap.createBitmap(
                                    result.bitmap, 0, 0, result.bitmap.width,
                                    result.bitmap.height, matrix, false
                                )
                                onResult.invoke(rotatedBitmap)
                            }
                            270, 90 -> onResult.invoke(result.bitmap)
                            180 -> {
                                val matrix = Matrix()
                                matrix.postRotate(90f)
                                val rotatedBitmap = Bitmap.createBitmap(result.bitmap, 0, 0, result.bitmap.width,
                                    result.bitmap.height, matrix, false)
                                onResult.invoke(rotatedBitmap)
                            }
                        }
                    } else {
                        // Portrait sources were loaded at a fixed 90 degrees in setBitmap, so they
                        // are returned exactly as cropped.
                        onResult.invoke(result.bitmap);
                    }
                }
            }

        })
    }


    fun resetCrop() {
        mCropImageView.reset()
    }

    // degree is applied only to landscape sources. Errors while loading are logged, and the view stays
    // visible.
    fun setBitmap(bitmap: Bitmap, isPortrait: Boolean, degree: Int) {
        rotatedSource = isPortrait
        rotation = degree
        mCropImageView?.visibility = VISIBLE
        try {
            // enableTips is read only here, so a change to it takes effect on the next setBitmap
            // call.
            mCropImageView.setOverlayTipsEnable(enableTips)

            if (!isPortrait) {
                mCropImageView.setImage(bitmap, degree)
            } else {
                mCropImageView.setImage(bitmap, 90)
            }
        } catch (e: Exception) {
            Logger.error("CropContainerView", e)
        }
    }


    fun rotateCropImage(degrees: Int) {
        mCropImageView.rotateImage(degrees)
    }

    // Animates each button to the absolute angle given; the image itself is not rotated.
    fun rotateButtons(angle: Float) {
        controlViews.forEach {
            it?.animate()?.rotation(angle)?.start()
        }
    }
}
