/*
 * Controls the flash button and a low-light tip on the camera screen, using views found in the
 * given root view. The flash-mode setters change the icon and decide whether the tip may appear;
 * only flash-off allows it. updateLightTip takes brightness readings and shows or hides the tip.
 * The first tip appears as a small icon, and setLandscape turns it into the full frame. Tapping
 * the tip dismisses it and clears the companion flag, which nothing here sets back to true.
 */
package com.yy.evnelor.takephoto.ui

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.yy.evnelor.R

class TakePhotoFlashView(rootView: View) {

    private val flashIcon: ImageView
    private val lightTipFrame: FrameLayout
    private val lightHintView: View
    private val lightTipIcon: ImageView
    private val landscapeText: TextView
    /**
     * False while the flash is on or in auto, which turns updateLightTip into a no-op.
     */
    private var lightTipEnabled: Boolean = true
    private var flashListener: FlashViewListener? = null

    /**
     * True until setLandscape runs, and set again by resetLightTip; while true, a new tip appears
     * as the small icon rather than the full frame.
     */
    private var lightTipPending: Boolean = true

    init {
        flashIcon = rootView.findViewById(R.id.image_flash)
        lightHintView = rootView.findViewById(R.id.flash_high_light)
        lightTipIcon = rootView.findViewById(R.id.mTakePhotoFlashTipTxt)
        lightTipFrame = rootView.findViewById(R.id.parent_landspace)
        landscapeText = rootView.findViewById(R.id.tv_landspace)
        flashIcon.setOnClickListener {
            flashListener?.onClickChangeFlash()
        }
        lightTipIcon.setOnClickListener {
            dismissLightTip()
        }
        lightTipFrame.setOnClickListener {
            dismissLightTip()
        }

    }

    fun setFlashViewListener(listener: FlashViewListener){
        flashListener = listener
    }

    interface FlashViewListener{
        fun onClickChangeFlash()
        fun onQuitLightCheck()
    }

    fun setFlashOff() {
        lightTipEnabled = true
        flashIcon?.setImageResource(R.drawable.icon_camera_flash_off)
    }

    fun setFlashOn() {
        lightTipEnabled = false
        flashIcon?.setImageResource(R.drawable.icon_camera_flash_on)
    }

    fun setFlashAuto() {
        lightTipEnabled = false
        flashIcon?.setImageResource(R.drawable.icon_camera_flash_auto)
    }

    private fun  dismissLightTip(){
        flashListener?.onQuitLightCheck()
        lightTipFrame.visibility = View.GONE
        lightTipIcon.visibility = View.GONE
        // The flag lives in the companion object, so it is shared by every instance and read
        // through isShowLightTip.
        showLightTip = false
        lightHintView.clearAnimation()
        lightHintView.visibility = View.GONE
    }

    fun resetLightTip() {
        lightTipPending = true
        // A visible frame falls back to the small icon.
        if (lightTipFrame.visibility == View.VISIBLE) {
            lightTipFrame.visibility = View.GONE
            lightTipIcon.visibility = View.VISIBLE
        }
    }

    fun updateLightTip(isBrightEnough: Boolean) {
        if (!lightTipEnabled) {
            return
        }

        if (isBrightEnough) {
            if (lightTipFrame.visibility == View.VISIBLE) {
                hideLightTip()
            }
        } else {
            // The hint is shown only when the frame is hidden, so a dark reading while the frame
            // is up changes nothing.
            if (lightTipFrame.visibility != View.VISIBLE) {
                showLightHint(lightTipPending)
            }
        }
    }

    private fun showLightHint(isFirstTip: Boolean) {
        if (isFirstTip) {
            lightTipIcon.visibility = View.VISIBLE
        } else {
            lightTipFrame.visibility = View.VISIBLE
        }
        lightHintView.visibility = View.VISIBLE
        // Pulses the hint from alpha 0 to 0.5 over 800 ms and back, repeating until clearAnimation
        // is called.
        val alpha = AlphaAnimation(0f, 0.5f).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        lightHintView.startAnimation(alpha)
    }

    fun setLandscape(isLandscape: Boolean) {
        lightTipPending = false
        // In portrait the text is turned 180 degrees.
        landscapeText.rotation = if (isLandscape) 0f else 180f
        // An icon that is showing the first tip is swapped for the full frame.
        if (lightTipIcon.visibility == View.VISIBLE) {
            lightTipFrame.visibility = View.VISIBLE
            lightTipIcon.visibility = View.INVISIBLE
        }
    }

    private fun hideLightTip() {
        lightHintView.clearAnimation()
        lightHintView.visibility = View.GONE
        lightTipIcon.visibility = View.INVISIBLE
        lightTipFrame.visibility = View.GONE
    }


    companion object {
        private var showLightTip = true
        fun isShowLightTip() = showLightTip
    }


}
