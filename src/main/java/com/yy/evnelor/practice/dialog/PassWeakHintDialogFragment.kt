/*
 * Shows a full-screen, bottom-anchored dialog that plays an SVGA animation from assets with a hint
 * text over it. The companion's show packs the text and an evaluation type into the fragment
 * arguments, and onViewCreated reads them back: type 0 picks the positive animation and any other
 * value the negative one. Once the asset is decoded, the drawable is attached on the main
 * dispatcher, frame callbacks fade the text in and out, and the end of playback dismisses the
 * dialog. onDestroyView stops playback and finishes any fade still running.
 */
package com.yy.evnelor.practice.dialog

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.evnelor.text.util.log.Logger
import com.opensource.svgaplayer.SvgaDrawable
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.AbstractDialogFragment
import kotlinx.android.synthetic.main.pass_hint_dialog_layout.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PassWeakHintDialogFragment : AbstractDialogFragment() {
    companion object {
        val TAG = "PassWeakHintDialogFragment"
        val SHOW_STR_KEY = "SHOW_STR"
        val EVALUATION_TYPE_KEY = "EVALUATION_TYPE"

        /**
         * Passing the values through arguments rather than fields lets onViewCreated read them
         * again after the fragment is recreated.
         */
        fun show(fm: FragmentManager, showStr: String, evaluationType: Int) {
            PassWeakHintDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(SHOW_STR_KEY, showStr)
                    putInt(EVALUATION_TYPE_KEY, evaluationType)
                }
            }.show(fm, TAG)
        }
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.pass_hint_dialog_layout, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // A failure here is only logged, so the animator cleanup below still runs.
            passHintSvg.stopAnimation()
        } catch (e: Exception) {
            Logger.error(TAG) {
                "onDestroyView $passHintSvg"
            }
        }

        // end() jumps a running fade to its final alpha and stops it, so no animator keeps driving
        // the text after the view is destroyed.
        if (endAlpha.isRunning) {
            endAlpha.end()
        }
        if (startAlpha.isRunning) {
            startAlpha.end()
        }
    }

    override fun onStart() {
        super.onStart()

        // A dimAmount of 0 removes the usual dimming behind the dialog window.
        dialog?.window?.apply {
            attributes = dialog?.window?.attributes?.apply {
                dimAmount = 0f
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing, this is null and falls to the else branch, which plays the
        // negative animation.
        val evaluationType = arguments?.getInt(EVALUATION_TYPE_KEY)
        passHintStr.text = arguments?.getString(SHOW_STR_KEY)

        when (evaluationType) {
            0 -> parserSVGA("pass/weak_positive_hint.svga")
            else -> parserSVGA("pass/weak_negative_hint.svga")
        }

        // Tapping passHintVP dismisses the dialog before the animation finishes.
        passHintVP.setOnClickListener {
            this@PassWeakHintDialogFragment.dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    /**
     * Lazy creation defers the lookup of passHintStr until the first fade is needed, after the
     * view exists; this fade runs from 1 to 0 in 200 ms.
     */
    private val endAlpha by lazy {
        ObjectAnimator.ofFloat(passHintStr, "alpha", 1f, 0f).apply {
            duration = 200L
        }
    }
    private val startAlpha by lazy {
        // Fades the text from 0 to 1 in 150 ms.
        ObjectAnimator.ofFloat(passHintStr, "alpha", 0f, 1f).apply {
            duration = 150L
        }
    }

    private fun parserSVGA(source: String) {
        lifecycleScope.launch {
            val svgaParse = SVGAParser(context)
            svgaParse.decodeFromAssets(source, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val loggingExceptionHandler =
                            CoroutineExceptionHandler { _, throwable ->
                                Logger.error(TAG) {
                                    throwable.toString()
                                }
                            }

                    // View work is moved onto the main thread here, and any exception from it is
                    // logged by the handler rather than crashing the app.
                    lifecycleScope.launch(Dispatchers.Main + loggingExceptionHandler) {
                        passHintSvg.setImageDrawable(SvgaDrawable(videoItem))

                        passHintSvg.setCallback(object : SVGACallback {
                            override fun onFinished() {
                                // The dialog closes on its own when playback reaches the end.
                                this@PassWeakHintDialogFragment.dismiss()
                            }

                            override fun onPause() {

                            }

                            // Fades the hint text in early in the animation and out near its end.
                            override fun onStep(frame: Int, percentage: Double) {
                                // onStep fires on every frame, so frames 105 to 110 would each
                                // call start(); the isRunning check means only the first of them
                                // starts the fade, and frame 106 returns early while it runs.
                                if (frame in 105..110) {
                                    if (endAlpha.isRunning) {
                                        return
                                    }
                                    endAlpha.start()
                                }

                                if (frame in 10..15) {
                                    if (startAlpha.isRunning) {
                                        return
                                    }
                                    startAlpha.start()
                                }
                            }

                            override fun onRepeat() {

                            }
                        })

                        passHintSvg.startAnimation()
                    }

                }


                // On a decode error nothing is shown except the text, and the dialog stays open
                // until it is tapped.
                override fun onError() {
                    Logger.error(TAG) {
                        "parserSVGA error"
                    }
                }
            })
        }
    }

}
