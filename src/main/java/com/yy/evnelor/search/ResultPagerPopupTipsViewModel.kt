/*
 * Shows a tip popup below an anchor view on the search result pager, coordinated with a home guide
 * director that is told when this guide starts and ends. A shared preference flag records that the
 * tip was shown. It is checked before registering, in canShow and before showing, and it is set
 * right after the popup is displayed. The director registers this object through initDirector,
 * gets startGuide from registerWithDirector, and gets endGuide on unregister or dismiss. When an
 * anchor detaches from its window, the stored reference is cleared and the popup is dismissed.
 */
package com.yy.evnelor.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.evnelor.text.util.log.Logger
import app.util2.SharedPrefsManager
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.guide.HomePopupDirectorViewModel
import com.yy.evnelor.home.homepage.guide.IHomeGuide
import com.yy.evnelor.search.result.model.ResultFragmentViewModel

class ResultPagerPopupTipsViewModel : ViewModel(), IHomeGuide{

    private var anchorView: View? = null

    var tipsPopup: PopupWindow? = null
    var director: HomePopupDirectorViewModel? = null

    fun setAnchorView(anchorView: View?) {
        this.anchorView = anchorView
        releaseOnDetach(anchorView)
    }

    /**
     * Each call adds a new listener that removes itself on the first detach. It clears anchorView
     * only if the field still points to this view, since it may have been replaced, and then
     * dismisses any popup.
     */
    private fun releaseOnDetach(view: View?) {
        view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (anchorView === v) anchorView = null
                dismiss()
            }
        })
    }

    fun init(fragment: Fragment) {
        // Resolves the result fragment's shared ViewModel
        fragment.viewModels<ResultFragmentViewModel>().value
    }

    fun isMistakeTipsShown(): Boolean {
        return SharedPrefsManager.getDefaultPrefs().getBoolean("KEY_MISTAKE_TIPS_SHOW", false)
    }

    override fun initDirector(director: HomePopupDirectorViewModel?) {
        director?.addGuide(this)
        this.director = director
    }

    fun registerWithDirector() {
        if (isMistakeTipsShown()) {
            return
        }
        director?.startGuide(this)
    }

    override fun canShow(): Boolean {
        // A null anchor still counts as showable; only an anchor that is set but disabled blocks
        // the tip.
        return !isMistakeTipsShown() && (anchorView == null || anchorView!!.isEnabled) //tips没显示过，且锚点要是enable
    }

    fun unregisterFromDirector() {
        director?.endGuide(this)
    }

    fun showMistakeTips(context: Context, anchorView: View?) {

        if (isMistakeTipsShown()) {
            Logger.log("ResultPagerPopupTipsController") { "hasShowMistakeTips" }
            return
        }

        // One popup is reused across calls until dismiss sets this field back to null.
        if (tipsPopup == null) {
            tipsPopup = createPopupWindow(context)
        }

        // Negative offsets move the popup 10 dp left and 75 dp up from its normal spot below the
        // anchor.
        val xOffset = -10.dpToPx()
        val yOffset = -75.dpToPx()
        tipsPopup?.showAsDropDown(anchorView, xOffset, yOffset)
        releaseOnDetach(anchorView)
        // Written after showing, so later calls here return early and canShow reports false.
        MistakeTipsPreferences.setMistakeTipsShown(true)
    }

    fun dismiss() {
        tipsPopup?.let {
            it.dismiss()
            // Clearing the field makes a repeated dismiss do nothing, so this path sends endGuide
            // only once per shown popup.
            tipsPopup = null
            director?.endGuide(this)
        }
    }

    /**
     * Writes the same key that isMistakeTipsShown reads; apply saves in the background without
     * blocking.
     */
    companion object MistakeTipsPreferences {
        fun setMistakeTipsShown(showed: Boolean) {
            val editor = SharedPrefsManager.getDefaultPrefs().edit()
            editor.putBoolean("KEY_MISTAKE_TIPS_SHOW", showed)
            editor.apply()
        }
    }

    fun createTipsView(
        context: Context, text: String,
        background: Drawable
    ): TextView {
        val textView = TextView(context)
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        textView.text = text
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        textView.background = background
        textView.textSize = 15f
        return textView
    }

    fun createPopupWindow(context: Context): PopupWindow {

        val background = context.resources.getDrawable(R.drawable.bg_tips_new)
        val tipsView = createTipsView(context, "Save it for convenient revision！", background)
        val frameLayout = FrameLayout(context)
        frameLayout.addView(tipsView)
        val popupWindow = PopupWindow(
            frameLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isOutsideTouchable = true
        //既可以实现点击框外区域pop消失的效果，又可以拦截消息
        popupWindow.setTouchInterceptor { _, _ ->
            dismiss()
            true
        }

        return popupWindow
    }
}
