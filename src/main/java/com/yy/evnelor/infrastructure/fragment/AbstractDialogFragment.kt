/*
 * Base dialog fragment that logs each lifecycle step, uses a fixed theme and dismisses without
 * state-loss checks. When a subclass opts in, it rewrites the dialog window's size, gravity,
 * animation and fullscreen flag in onActivityCreated. The getters return the window's current
 * attributes by default, so a subclass overrides only the ones it wants to change.
 */
package com.yy.evnelor.infrastructure.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.EvnelorXDialogFragment
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.framework.R

abstract class AbstractDialogFragment : EvnelorXDialogFragment() {
    /**
     * Throws NullPointerException when there is no dialog or window, so it must only be called
     * once the dialog exists.
     */
    open fun getWindowAnimations(): Int {
        return dialog?.window?.attributes?.windowAnimations ?: throw NullPointerException()
    }

    open fun getGravity(): Int {
        return dialog?.window?.attributes?.gravity ?: throw NullPointerException()
    }

    /**
     * Null when there is no window; applyLayoutParams asserts non-null with !!, so it throws there
     * in that case.
     */
    open fun getDialogWidth(): Int? = dialog?.window?.attributes?.width

    open fun getDialogHeight(): Int? = dialog?.window?.attributes?.height

    /**
     * A full-screen dialog's window hides the status bar.
     */
    open fun isFullScreen(): Boolean = false

    /**
     * Must return true for applyLayoutParams to run from onActivityCreated.
     */
    open fun shouldApplyLayoutParams(): Boolean {
        return false
    }

    open fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Routed to dismissAllowingStateLoss so that dismissing after the host has saved its state
     * does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * setup the [[Dialog]] parameter when [shouldApplyLayoutParams] is true
     */
    fun applyLayoutParams() {
        dialog?.window?.apply {
            attributes.width = getDialogWidth()!!
            attributes.height = getDialogHeight()!!
            attributes.gravity = getGravity()
            attributes.windowAnimations = getWindowAnimations()
            if (isFullScreen()) {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // Assigning the property back calls Window.setAttributes, which pushes the edited
            // LayoutParams to the window; editing the object alone does not.
            attributes = attributes
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogGeneralStyle
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Logger.log("AbstractDialogFragment") { "onActivityCreated $this" }
        super.onActivityCreated(savedInstanceState)
        // Both the touch-outside setting and the layout params are applied here, after super, each
        // time the host activity is created.
        dialog?.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        if (shouldApplyLayoutParams()) {
            applyLayoutParams()
        }
    }

    override fun onAttach(context: Context) {
        Logger.log("AbstractDialogFragment") { "onAttach $this" }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("AbstractDialogFragment") { "onCreate $this" }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.log("AbstractDialogFragment") { "onCreateView $this" }
        // Requested in onCreateView because a window feature must be requested before the dialog's
        // content view is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        Logger.log("AbstractDialogFragment") { "onStop $this" }
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.log("AbstractDialogFragment") { "onStop $this" }
        super.onDestroyView()
    }

    override fun onDetach() {
        Logger.log("AbstractDialogFragment") { "onDetach $this" }
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Keeps the inflater when its context is an Activity; otherwise it builds a new one from
        // the fragment's context.
        return if (inflater.context is Activity) inflater else LayoutInflater.from(context)
    }

    override fun onPause() {
        Logger.log("AbstractDialogFragment") { "onPause $this" }
        super.onPause()
    }

    override fun onResume() {
        Logger.log("AbstractDialogFragment") { "onResume $this" }
        super.onResume()
    }

    override fun onStart() {
        Logger.log("AbstractDialogFragment") { "onStart $this" }
        super.onStart()
    }

    override fun onStop() {
        Logger.log("AbstractDialogFragment") { "onStop $this" }
        super.onStop()
    }

    override fun toString(): String {
        // Prefixes the class's canonical name to the default fragment string, giving for example
        // #com.yy.Foo# followed by that string.
        return "#${javaClass.canonicalName}#${super.toString()}"
    }
}
