/*
 * Base fragment that wraps each subclass's content view in a FrameLayout root. It can draw a
 * coloured status bar strip across the top and push the content below it. The framework
 * onCreateView is final: it reuses the stored root or builds one through generateView, which calls
 * the subclass's two-argument onCreateView. Later lookups find the content and the strip by the
 * tags ContentViewTag and StatusViewTag. The text colour is stored in a field and applied by
 * handleStatusTextColor, either from handleStatusBar or at once when it is set while resumed.
 */
package androidx.fragment.app

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.evnelor.text.RuntimeContext
import evnelor.config.FeatureFlags
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.framework.R
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.evnelor.widget.statusbar.SystemUI

abstract class EvnelorXFragment : Fragment() {

    /**
     * Starts as WHITE when the feature flag is on and BLACK otherwise. A null value means the text
     * colour is never changed.
     */
    private var statusBarTextColorStyle:StatusBarManager.StatusBarTextColor? = if (FeatureFlags.instance.isEnabled) StatusBarManager.StatusBarTextColor.WHITE else StatusBarManager.StatusBarTextColor.BLACK

    /**
     * Applies the color at once only when resumed. Otherwise handleStatusBar applies it later.
     */
    protected fun setStatusBarTextColorStyle(value: StatusBarManager.StatusBarTextColor?) {
        statusBarTextColorStyle = value
        if(lifecycle.currentState >= Lifecycle.State.RESUMED){
            handleStatusTextColor()
        }
    }


    companion object {

        fun View.removeSelf() {
            val parent = this.parent as? ViewGroup ?: return
            // Ending any pending view transition first lets a view still held by an exit animation
            // be released, so that removeView really detaches it.
            parent.endViewTransition(this)
            parent.removeView(this)
        }
    }


    protected open fun getStatusBarColor(): Int =
        ContextCompat.getColor(context ?: RuntimeContext.appContext,R.color.color_status_bar)

    protected var mRoot: View? = null

    private fun generateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        Logger.info("EvnelorXFragment") { "generate view for:$this" }
        // When there is no container, this falls back to the runtime activity, because the root
        // FrameLayout needs a context.
        val context = container?.context ?: RuntimeContext.activity
        val root = FrameLayout(context)
        this.mRoot?.removeSelf()
        this.mRoot = root
        val group = onCreateView(inflater, container)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        val isSupportStatus = isSupportStatusBar()
        if (isSupportStatus) {
            addStatusBgView(root, getStatusBarColor())
            // Content is pushed down by the status bar height, so it sits just below the strip
            // added at the top of the same FrameLayout.
            params.topMargin = SystemUI.statusBarHeight
        }
        group?.parent.apply {
            (group?.parent as? ViewGroup)?.removeView(group)
        }

        group?.tag = "ContentViewTag"
        // With no subclass view, the root is returned empty, holding only the status strip if one
        // was added.
        if (group != null) {
            root.addView(group, params)
        }
        return root
    }

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    protected fun isSupportStatusBar(): Boolean {
        return StatusBarManager.isSupported() && shouldShowStatusBar()
    }

    protected fun addStatusBgView(parentView: ViewGroup, color: Int) {
        val statusBgView = View(context)
        statusBgView.setBackgroundColor(color)
        statusBgView.tag = "StatusViewTag"
        // The strip is full width and exactly SystemUI.statusBarHeight tall at the top, matching
        // the content's top margin.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SystemUI.statusBarHeight)
        lp.gravity = Gravity.TOP
        Logger.info("EvnelorXFragment") { "add status bar:$this" }
        parentView.addView(statusBgView, lp)
    }

    protected val mStatusBarBg: View?
        get() = mRoot?.findViewWithTag("StatusViewTag")


    @SuppressLint("NewApi")
    protected open fun handleStatusBar(): Boolean {
        showStatusBar(shouldShowStatusBar())
        handleStatusTextColor()
        return true
    }

    /**
     * BLACK and WHITE call the matching StatusBarManager setter on the host activity. A null style
     * or a skip override leaves the text colour alone.
     */
    private fun handleStatusTextColor() {
        if (!skipHandleStatusTextColor()) {
            if (statusBarTextColorStyle != null){
                if (statusBarTextColorStyle == StatusBarManager.StatusBarTextColor.BLACK) {
                    StatusBarManager.setBlackStatusText(context as Activity)
                } else if (statusBarTextColorStyle == StatusBarManager.StatusBarTextColor.WHITE) {
                    StatusBarManager.setWhiteStatusText(context as Activity)
                }
            }
        }
    }

    protected fun setStatusBgColor(@ColorInt color: Int) {
        mStatusBarBg?.setBackgroundColor(color)
    }

    /**
     * 跳过处理状态栏文本颜色
     */
    protected open fun skipHandleStatusTextColor(): Boolean {
        return false
    }

    /**
     * 是否需要展示状态栏
     */
    protected open fun shouldShowStatusBar(): Boolean {
        return true
    }

    protected open fun showStatusBar(show: Boolean) {
        if (isSupportStatusBar()) {
            // Only the margin of the existing params object changes. For example, show false sets
            // topMargin to 0, so the content starts at the top and overlaps the strip.
            val contentView = this.view?.findViewWithTag<View>("ContentViewTag")
            val lp = contentView?.layoutParams as? FrameLayout.LayoutParams
            if (lp != null) {
                lp.topMargin = if (show) SystemUI.statusBarHeight else 0
            }
        }
    }

    override fun toString(): String {
        return "#${javaClass.canonicalName}#${super.toString()}"
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A root kept from an earlier view creation is detached and reused instead of rebuilt. The
        // subclass onCreateView therefore runs once until onDestroy clears mRoot.
        if (mRoot != null) {
            Logger.info("EvnelorXFragment") { "root view not null for:$this" }
            mRoot?.removeSelf()
            return mRoot
        }
        return generateView(inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        mRoot = null
    }
}
