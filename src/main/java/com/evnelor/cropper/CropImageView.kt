/*
 * Fits the rotated bitmap, centered, into the view and draws a crop window over it, with the
 * surroundings dimmed, lines at thirds and thick corners. Touches near an edge or corner resize
 * the window, and touches inside it move it; the window always stays within the image.
 * getCroppedImageAsync maps the window from view coordinates back to the rotated bitmap's pixels,
 * cuts that area on a shared worker thread and posts the result. setImage, rotateImage and
 * onSizeChanged all reset the window to an inset of the image.
 */
package com.evnelor.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a photo fitted into the view with a movable, resizable crop window over it. The crop is
 * cut from the full-size (rotated) bitmap off the main thread and handed to the listener.
 */
class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView?, result: CropResult)
    }

    /** The cut image, or null when there was nothing to cut; rect is in the rotated bitmap's pixels. */
    class CropResult(val bitmap: Bitmap?, val rect: Rect?)

    /**
     * The bitmap as it was given. Every rotation is redone from it, so turning the image several
     * times never rotates an already rotated copy.
     */
    private var source: Bitmap? = null
    /**
     * The rotated bitmap that is drawn and cut; it is source itself when degrees is 0.
     */
    private var shown: Bitmap? = null
    private var degrees = 0

    private val imageRect = RectF()
    private val cropRect = RectF()
    private var listener: OnCropImageCompleteListener? = null
    private var cropEnabled = true
    private var exampleMode = false
    private var overlayTips = true

    private val mainHandler = Handler(Looper.getMainLooper())

    private val dimPaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(4f)
    }
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FFFFFF")
        strokeWidth = dp(1f)
    }
    private val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    /**
     * How far, in view pixels, a touch may be from an edge and still grab it.
     */
    private val touchSlop = dp(24f)
    /**
     * The smallest width and height an edge drag leaves, unless the image itself is smaller.
     */
    private val minCropSize = dp(48f)
    private var dragMode = DRAG_NONE
    private var lastX = 0f
    private var lastY = 0f

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /** Shows bitmap turned clockwise by rotation degrees, with the crop window over all of it. */
    fun setImage(bitmap: Bitmap, rotation: Int) {
        source = bitmap
        degrees = normalize(rotation)
        rebuild(resetCrop = true)
    }

    /** Turns the shown image by more degrees; the crop window starts over. */
    fun rotateImage(degrees: Int) {
        if (source == null) return
        this.degrees = normalize(this.degrees + degrees)
        rebuild(resetCrop = true)
    }

    /** Puts the crop window back over the whole image. */
    fun reset() {
        fitCropToImage()
        invalidate()
    }

    fun enableCrop() {
        cropEnabled = true
    }

    fun disableCrop() {
        cropEnabled = false
        dragMode = DRAG_NONE
    }

    /** In example mode the window is not drawn, so a guide animation can play over the photo. */
    fun setExampleMode(example: Boolean) {
        exampleMode = example
        invalidate()
    }

    fun setOverlayTipsEnable(enable: Boolean) {
        overlayTips = enable
        invalidate()
    }

    /** Cuts the window's area from the full-size image; the result comes to the listener on the main thread. */
    fun getCroppedImageAsync() {
        val image = shown
        // With no image, or before layout has given the image or the window a size, the listener
        // is called at once with an empty result.
        if (image == null || imageRect.isEmpty || cropRect.isEmpty) {
            listener?.onCropImageComplete(this, CropResult(null, null))
            return
        }
        // Gives bitmap pixels per view pixel; one factor serves both axes because the fit keeps
        // the aspect ratio. Example: a 2000x1000 image in a 1000x1000 view lies at (0, 250, 1000,
        // 750), with the window at (25, 275, 975, 725). That gives a scale of 2 and a rect of (50,
        // 50, 1900, 900).
        val scale = image.width / imageRect.width()
        val rect = Rect(
            ((cropRect.left - imageRect.left) * scale).roundToInt().coerceIn(0, image.width - 1),
            ((cropRect.top - imageRect.top) * scale).roundToInt().coerceIn(0, image.height - 1),
            ((cropRect.right - imageRect.left) * scale).roundToInt().coerceIn(1, image.width),
            ((cropRect.bottom - imageRect.top) * scale).roundToInt().coerceIn(1, image.height)
        )
        // image is captured here, so a later setImage does not change this crop.
        cropExecutor.execute {
            val result = try {
                if (rect.width() > 0 && rect.height() > 0) {
                    CropResult(Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height()), rect)
                } else {
                    CropResult(null, rect)
                }
            } catch (e: Throwable) {
                CropResult(null, rect)
            }
            // The listener is read when the post runs, so a listener set after the request still
            // gets the result.
            mainHandler.post { listener?.onCropImageComplete(this, result) }
        }
    }

    private fun rebuild(resetCrop: Boolean) {
        val bitmap = source ?: return
        shown = if (degrees == 0) {
            bitmap
        } else {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            // Makes a filtered, rotated copy; for 90 or 270 degrees its width and height are
            // swapped relative to source.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        layoutImage()
        if (resetCrop) fitCropToImage()
        invalidate()
    }

    private fun layoutImage() {
        val image = shown ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        // Before the first layout the view has no size, so imageRect stays as it was until
        // onSizeChanged calls this again.
        if (w <= 0f || h <= 0f) return
        // The smaller ratio fits the whole image. For example, 2000x1000 in a 1000x1000 view gives
        // 0.5, and a 1000x500 image centered with 250 pixels above and below.
        val scale = min(w / image.width, h / image.height)
        val iw = image.width * scale
        val ih = image.height * scale
        imageRect.set((w - iw) / 2f, (h - ih) / 2f, (w + iw) / 2f, (h + ih) / 2f)
    }

    private fun fitCropToImage() {
        // The window starts inset from each edge by 5% of the image's shorter side, for example 25
        // pixels for a 1000x500 fit.
        val inset = min(imageRect.width(), imageRect.height()) * 0.05f
        cropRect.set(imageRect.left + inset, imageRect.top + inset, imageRect.right - inset, imageRect.bottom - inset)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
        // Any size change puts the window back over the image, so the user's adjustment is
        // dropped.
        fitCropToImage()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = shown ?: return
        canvas.drawBitmap(image, null, imageRect, null)
        if (exampleMode || cropRect.isEmpty) return

        // Four bands dim everything outside the window, including the area around the image.
        canvas.drawRect(0f, 0f, width.toFloat(), cropRect.top, dimPaint)
        canvas.drawRect(0f, cropRect.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
        canvas.drawRect(cropRect.right, cropRect.top, width.toFloat(), cropRect.bottom, dimPaint)

        val thirdW = cropRect.width() / 3f
        val thirdH = cropRect.height() / 3f
        for (i in 1..2) {
            canvas.drawLine(cropRect.left + thirdW * i, cropRect.top, cropRect.left + thirdW * i, cropRect.bottom, guidePaint)
            canvas.drawLine(cropRect.left, cropRect.top + thirdH * i, cropRect.right, cropRect.top + thirdH * i, guidePaint)
        }
        canvas.drawRect(cropRect, borderPaint)

        val cornerLength = dp(20f)
        canvas.drawLine(cropRect.left, cropRect.top, cropRect.left + cornerLength, cropRect.top, cornerPaint)
        canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.top + cornerLength, cornerPaint)
        canvas.drawLine(cropRect.right, cropRect.top, cropRect.right - cornerLength, cropRect.top, cornerPaint)
        canvas.drawLine(cropRect.right, cropRect.top, cropRect.right, cropRect.top + cornerLength, cornerPaint)
        canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.left + cornerLength, cropRect.bottom, cornerPaint)
        canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.left, cropRect.bottom - cornerLength, cornerPaint)
        canvas.drawLine(cropRect.right, cropRect.bottom, cropRect.right - cornerLength, cropRect.bottom, cornerPaint)
        canvas.drawLine(cropRect.right, cropRect.bottom, cropRect.right, cropRect.bottom - cornerLength, cornerPaint)

        // The tip needs more than 60dp of window height and is drawn 10dp above the window's top
        // edge.
        if (overlayTips && cropRect.height() > dp(60f)) {
            canvas.drawText(TIP, cropRect.centerX(), cropRect.top - dp(10f), tipPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the parent handle touches while cropping is off, in example mode or
        // when there is no image.
        if (!cropEnabled || exampleMode || shown == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragMode = hitTest(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // Keeps a scrolling parent from taking over the gesture once an edge or the window
                // has been grabbed.
                if (dragMode != DRAG_NONE) parent?.requestDisallowInterceptTouchEvent(true)
                // A down event that hits nothing returns false, so the rest of that gesture does
                // not reach this view.
                return dragMode != DRAG_NONE
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragMode == DRAG_NONE) return false
                moveBy(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = dragMode != DRAG_NONE
                dragMode = DRAG_NONE
                return handled
            }
        }
        return false
    }

    private fun hitTest(x: Float, y: Float): Int {
        var mode = DRAG_NONE
        val nearLeft = abs(x - cropRect.left) < touchSlop
        val nearRight = abs(x - cropRect.right) < touchSlop
        val nearTop = abs(y - cropRect.top) < touchSlop
        val nearBottom = abs(y - cropRect.bottom) < touchSlop
        val inX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop
        val inY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop
        // A touch near a corner sets two bits; for example, near the left and top edges gives
        // EDGE_LEFT or EDGE_TOP = 5, and moveBy then drags both edges.
        if (nearLeft && inY) mode = mode or EDGE_LEFT
        if (nearRight && inY) mode = mode or EDGE_RIGHT
        if (nearTop && inX) mode = mode or EDGE_TOP
        if (nearBottom && inX) mode = mode or EDGE_BOTTOM
        if (mode == DRAG_NONE && cropRect.contains(x, y)) mode = DRAG_MOVE
        return mode
    }

    private fun moveBy(dx: Float, dy: Float) {
        if (dragMode == DRAG_MOVE) {
            // The shift is limited by the gap to the image's left or top edge on one side and the
            // gap to its right or bottom edge on the other, so the window slides up to the image
            // border and stops there.
            val mx = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
            val my = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
            cropRect.offset(mx, my)
            return
        }
        if (dragMode and EDGE_LEFT != 0) {
            // maxOf keeps the range valid when the image leaves less room than minCropSize, since
            // coerceIn throws on an inverted range. The right and bottom cases use minOf for the
            // same reason.
            cropRect.left = (cropRect.left + dx).coerceIn(imageRect.left, maxOf(imageRect.left, cropRect.right - minCropSize))
        }
        if (dragMode and EDGE_RIGHT != 0) {
            cropRect.right = (cropRect.right + dx).coerceIn(minOf(cropRect.left + minCropSize, imageRect.right), imageRect.right)
        }
        if (dragMode and EDGE_TOP != 0) {
            cropRect.top = (cropRect.top + dy).coerceIn(imageRect.top, maxOf(imageRect.top, cropRect.bottom - minCropSize))
        }
        if (dragMode and EDGE_BOTTOM != 0) {
            cropRect.bottom = (cropRect.bottom + dy).coerceIn(minOf(cropRect.top + minCropSize, imageRect.bottom), imageRect.bottom)
        }
    }

    /**
     * Maps any angle into 0..359. For example, -90 gives ((-90 % 360) + 360) % 360 = 270, and 450
     * gives 90.
     */
    private fun normalize(value: Int): Int = ((value % 360) + 360) % 360

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val TIP = "Crop one question only"
        // The edge flags are separate bits so they can be combined; DRAG_MOVE has its own bit and
        // is never combined with them.
        private const val DRAG_NONE = 0
        private const val EDGE_LEFT = 1
        private const val EDGE_RIGHT = 2
        private const val EDGE_TOP = 4
        private const val EDGE_BOTTOM = 8
        private const val DRAG_MOVE = 16

        // Shared by every instance, so one thread runs the cuts of all views one after another, in
        // request order.
        private val cropExecutor = Executors.newSingleThreadExecutor()
    }
}
