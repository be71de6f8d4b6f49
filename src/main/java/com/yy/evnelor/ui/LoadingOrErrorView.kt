/*
 * Overlay that switches between a loading indicator and an error message, creating each child on
 * first need and adding it to this FrameLayout. Each show call makes the container visible and
 * hides the other state; hideAll hides both and collapses the container to GONE. The loading state
 * sets isClickable true so the overlay consumes touches, while the error states turn it off.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.yy.evnelor.R
import kotlin.jvm.JvmOverloads

class LoadingOrErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var loadingView: LoadingView? = null
    var errorView: ErrorView? = null


    /**
     * Only creates and attaches the ErrorView once; making it show something is left to the
     * ErrorView calls in the show methods.
     */
    private fun showErrorView() {
        if (errorView == null) {
            errorView = ErrorView(context)
            addView(errorView)
        }
    }

    private fun showLoadingView() {
        if (loadingView == null) {
            loadingView = LoadingView(context)
            addView(loadingView)
        }
    }

    fun hideAll() {
        hideLoadingView()
        hideErrorView()
        visibility = GONE
    }

    fun hideErrorView() {
        // Safe call: before the first error show there is no ErrorView and this does nothing.
        errorView?.hide()
    }

    fun hideLoadingView() {
        loadingView?.hideLoading()
    }

    fun setNoDataTipsTextStyle(typeface: Typeface) {
        // Applies only if the ErrorView already exists, so a call before the first error show has
        // no effect.
        errorView?.setTypeface(typeface)
    }

    fun showLoading(loadingStr: String = "") {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        isClickable = true
        hideErrorView()
        showLoadingView()
        // An empty string lets LoadingView use its own default caption.
        if (loadingStr.isEmpty()) {
            loadingView?.showLoading()
        } else {
            loadingView?.showLoading(loadingStr)
        }
    }

    fun showErrorTip(
        @ColorInt color: Int = Color.parseColor("#5D5D5D"),
        listener: OnClickListener? = null,
        isServerError: Boolean
    ) {

        // isServerError true picks service_error, false picks net_error_tip, both then shown
        // through showErrorMessage.
        val errorTip = if (isServerError) {
            context.getString(R.string.service_error)
        } else {
            context.getString(R.string.net_error_tip)
        }
        showErrorMessage(color, listener, errorTip)


    }

    fun showErrorMessage(
        @ColorInt color: Int = Color.parseColor("#5D5D5D"),
        listener: OnClickListener? = null,
        message: String = context.getString(R.string.net_error_tip)
    ) {

        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        isClickable = false
        // The ErrorView is created before the loading view is hidden, so the overlay never has
        // neither child available.
        showErrorView()
        hideLoadingView()
        errorView?.setTextColor2(color)
        errorView?.showNetError(message)
        errorView?.setRetryListener(listener)

    }

    /**
     * Same flow as showErrorMessage, but passes an icon resource, default icon_no_data, along with
     * the text.
     */
    fun showErrorWithIcon(
        @ColorInt color: Int = Color.parseColor("#5D5D5D"),
        text: String? = null,
        listener: OnClickListener? = null,
        iconRes: Int = R.drawable.icon_no_data
    ) {

        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        isClickable = false
        showErrorView()
        hideLoadingView()
        errorView?.setTextColor2(color)
        errorView?.showErrorOrDefault(text, iconRes)
        errorView?.setRetryListener(listener)
    }

}
