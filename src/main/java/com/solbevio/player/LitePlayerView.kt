/*
 * Extends the ExoPlayer PlayerView with touch gestures: a tap performs a click, a horizontal swipe
 * previews a position and seeks on release, and a vertical swipe changes volume on the right half
 * of the screen or brightness on the left. onTouchEvent keeps the down point, the last move point
 * and the chosen gesture type in fields that resetGestureState clears on each down and up. The
 * seek, volume and brightness dialogs are created on first use and reused, and the listener hears
 * when a tip is shown and when the dialogs are dismissed.
 */
package com.solbevio.player

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.PlayerView
import app.brightness.control.BrightnessController
import app.volume.control.VolumeController
import app.playerui.dialog.BrightnessDialog
import app.playerui.dialog.SeekDialog
import app.playerui.dialog.VolumeDialog
import app.evnelor.text.RuntimeContext
import app.util2.DateUtils
import app.util2.ScreenMetrics
import app.util2.view.dpToPx
import kotlin.math.abs

open class LitePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerView(context, attrs, defStyleAttr) {

    private var fullScreen = false
    /**
     * Distance in pixels from the down point that a move must exceed before it counts as a swipe.
     */
    private val swipeThreshold = dpToPx(20f)
    private var isClickCandidate = false
    private var downX = 0f
    private var downY = 0f
    /**
     * -1 means no swipe move has been handled since the last down; the first such move picks
     * gestureType.
     */
    private var lastX = -1f
    private var lastY = -1f
    private var deltaX = 0f
    private var deltaY = 0f
    private var absDeltaX = 0f
    private var absDeltaY = 0f
    // 0 = horizontal swipe (seek), 1 = vertical swipe (volume / brightness), -1 = undecided
    private var gestureType = -1
    private var volumeDialog: VolumeDialog? = null
    private var brightnessDialog: BrightnessDialog? = null
    private var seekDialog: SeekDialog? = null
    private var isGestureActive = false
    /**
     * Playback position in ms taken at ACTION_DOWN; seek targets are offsets from it.
     */
    private var startPosition = 0
    var listener: IPlayerViewListener? = null
    fun showSeekTip(timeStr: String, progress: Int) {
        if (null == seekDialog) {
            seekDialog = SeekDialog(context)
        }
        seekDialog?.showSeekProgress(timeStr, progress, this, fullScreen)
    }

    /**
     * Target = start + (deltaX / short screen side) * duration * 0.2, clamped to [0, duration], so
     * a full-width swipe moves 20% of the video. Example: side 1080, duration 600000, start
     * 100000, deltaX 540 gives 100000 + 0.5 * 600000 * 0.2 = 160000 ms and progress 26.
     */
    fun showSeekPreview(deltaX: Int) {
        val screenWidth = ScreenMetrics.getInstance().shortSide
        val totalDuration = player?.duration ?: 0L
        val startTime = startPosition.toFloat()
        val endTime = totalDuration.toFloat()
        val seekFraction = deltaX.toFloat() / screenWidth
        var targetTime = startTime + (seekFraction * endTime) * 0.2f
        if (targetTime > endTime) targetTime = endTime
        if (targetTime < 0) targetTime = 0f
        val time = DateUtils.formatMillis(targetTime.toInt())
        val progress = ((targetTime / endTime) * 100).toInt()
        showSeekTip(time, progress)
    }

    /**
     * Uses the same formula as showSeekPreview, so the position sought on release matches the last
     * preview; returns (progress percent, target ms).
     */
    fun calculateSeekPosition(deltaX: Int): Pair<Int, Int> {
        val screenWidth = ScreenMetrics.getInstance().shortSide
        val totalDuration = player?.duration ?: 0L
        val startTime = startPosition.toFloat()
        val endTime = totalDuration.toFloat()
        val seekFraction = deltaX.toFloat() / screenWidth
        var targetTime = startTime + (seekFraction * endTime) * 0.2f
        if (targetTime > endTime) targetTime = endTime
        if (targetTime < 0) targetTime = 0f
        val progress = if (targetTime >= 0) {
            (100f * targetTime / endTime).toInt()
        } else {
            0
        }
        return Pair(progress, targetTime.toInt())
    }

    fun showBrightnessDialog(brightness: Int) {
        if (brightnessDialog == null) {
            brightnessDialog = BrightnessDialog(context)
        }
        brightnessDialog?.showBrightness(brightness, this, fullScreen)
    }

    fun showVolumeDialog(volume: Int) {
        if (volumeDialog == null) {
            volumeDialog = VolumeDialog(context)
        }
        volumeDialog!!.showVolume(volume, this, fullScreen)
    }

    /**
     * Ends the gesture and tells the listener the tip is hidden before closing whichever dialogs
     * exist.
     */
    fun dismissDialogs() {
        isGestureActive = false
        listener?.onShowingTip(false)
        volumeDialog?.dismiss()
        brightnessDialog?.dismiss()
        seekDialog?.dismiss()
    }

    /**
     * Built from RuntimeContext.activity, not this view's context.
     */
    private val volumeController = VolumeController(RuntimeContext.activity)
    private val brightnessController = BrightnessController(RuntimeContext.activity)

    fun refreshBrightness() {
        brightnessController.resetBrightness(RuntimeContext.activity)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true makes the view receive the following MOVE and UP events of this
            // touch.
            MotionEvent.ACTION_DOWN -> {
                System.currentTimeMillis()
                resetGestureState()
                downX = event.x
                downY = event.y
                isClickCandidate = true
                startPosition = player?.currentPosition?.toInt() ?: 0
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                deltaX = event.x - downX
                deltaY = event.y - downY
                absDeltaX = abs(deltaX)
                absDeltaY = abs(deltaY)
                // Once isGestureActive is set, moves back inside the threshold are still handled
                // until the finger lifts.
                if (absDeltaX > swipeThreshold ||
                    absDeltaY > swipeThreshold ||
                    isGestureActive
                ) {
                    // The first move past the threshold picks the dominant axis (dx 30, dy 10
                    // gives 0, a seek; equal values give 1); later moves turn deltaX and deltaY
                    // into steps from the previous move.
                    if (lastX < 0 || lastY < 0) {
                        gestureType = if (absDeltaX > absDeltaY) 0 else 1
                    } else {
                        deltaX = event.x - lastX
                        deltaY = event.y - lastY
                    }
                    isGestureActive = true
                    // The move that picks the type only records lastX and lastY, so feedback
                    // starts on the next move; seeking uses the total offset from the down point,
                    // not the step.
                    if (lastX > 0 && lastY > 0 && gestureType == 0) {
                        listener?.onShowingTip(true)
                        isClickCandidate = false
                        showSeekPreview((event.x - downX).toInt())
                    }
                    if (lastX > 0 && lastY > 0 && gestureType == 1) {
                        isClickCandidate = false
                        listener?.onShowingTip(true)
                        // downX chooses the screen half, so the side is fixed where the finger
                        // went down; deltaY is the step since the previous move, so changes add up
                        // move by move.
                        adjustVolumeOrBrightness(downX.toInt(), deltaY.toInt())
                    }
                    lastX = event.x
                    lastY = event.y
                }
                return false
            }

            MotionEvent.ACTION_UP -> {
                // No move reached the swipe stage, so the touch is handled as a click.
                if (isClickCandidate) {
                    isClickCandidate = false
                    isGestureActive = false
                    performClick()
                    return true
                }
                if (lastX > 0 && lastY > 0 && gestureType == 0) {
                    val (_, newPosition) = calculateSeekPosition((event.x - downX).toInt())
                    player?.seekTo(newPosition.toLong())
                }
                // resetGestureState leaves isGestureActive alone, so the check below still sees
                // whether a swipe happened.
                resetGestureState()
                if (isGestureActive) {
                    dismissDialogs()
                }
            }
        }
        return false
    }

    fun resetGestureState() {
        deltaX = 0f
        deltaY = 0f
        absDeltaX = 0f
        absDeltaY = 0f
        lastX = -1f
        lastY = -1f
        gestureType = -1
    }

    /**
     * x is compared with half the activity's display width; y is negated so an upward step
     * (negative deltaY) raises the level, and the level times 100, truncated, is shown.
     */
    fun adjustVolumeOrBrightness(x: Int, y: Int) {
        val screenWidth = RuntimeContext.activity.resources.displayMetrics.widthPixels
        if (x > screenWidth / 2) {
            volumeController.changeVolume(-y)
            val percentage = (volumeController.getVolumeLevel() * 100).toInt()
            println("cww_tmd Volume $percentage")
            showVolumeDialog(percentage)
        } else {
            brightnessController.adjustBrightness(RuntimeContext.activity, -y)
            val percentage =
                (brightnessController.getBrightness() * 100).toInt()
            println("cww_tmd Brightness $percentage")
            showBrightnessDialog(percentage)
        }
    }

    /**
     * Drops the cached dialogs, so the next show call builds new ones.
     */
    fun setFullScreen2(isFullScreen: Boolean) {
        fullScreen = isFullScreen
        brightnessDialog = null
        volumeDialog = null
        seekDialog = null
    }

}
