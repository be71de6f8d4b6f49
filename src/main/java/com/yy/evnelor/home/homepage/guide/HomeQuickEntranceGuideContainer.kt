/*
 * Shows a full-screen, semi-transparent black overlay with two vertical blocks placed around an
 * anchor view's position. The upper block holds the guide text of each item that has one, and the
 * lower block holds every item, drawn by QuickEntranceRenderer. showEntranceGuide records the
 * anchor position in anchorRect, refills both blocks and then asks for a new layout. onLayout then
 * centres both blocks horizontally and places them by anchorRect.top. showEntranceGuide must run
 * before the overlay is laid out; otherwise anchorRect is still an empty Rect and both blocks sit
 * at y = 0.
 */
package com.yy.evnelor.home.homepage.guide

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.model.HomeQuickEntranceItem

import app.home.render.QuickEntranceRenderer
import app.util2.ScreenMetrics
import app.util2.view.dpToPx

/**
 * desc   : 快速入口引导页面
 */
class HomeQuickEntranceGuideContainer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attributeSet, style) {

    //文案区
    private val guideTextLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.drawable.bg_quick_entrance_guide)
        val px30 = dpToPx(30)
        val px18 = dpToPx(18)
        setPadding(px30, px18, px30, dpToPx(20))
    }

    //剪题快速入口区
    private val entranceLayout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    //触发本次显示的锚点View的位置
    private var anchorRect: Rect = Rect()

    init {
        setBackgroundColor(0xCC000000.toInt())
        // Both blocks start at wrap or match size so FrameLayout can measure them; onLayout then
        // overrides where they go.
        addView(guideTextLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(
            entranceLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                val px20 = dpToPx(20)
                setMargins(px20, 0, px20, 0)
            },
        )
    }

    fun showEntranceGuide(anchorView: View, list: List<HomeQuickEntranceItem>) {

        // Fills anchorRect with the anchor's visible bounds in global (window) coordinates; the
        // same Rect object is reused on every call.
        anchorView.getGlobalVisibleRect(anchorRect)
        val longSide = ScreenMetrics.getInstance().longSide
        //如果挨着屏幕上方或者下方, 移到屏幕中间
        if (anchorRect.top > 0.8f * longSide || anchorRect.top < 0.2f * longSide) {
            anchorRect.top = (longSide * 0.5f).toInt()
        }

        //加入主入口文案区
        guideTextLayout.removeAllViews()
        for (item in list) {
            if (!item.guide.isNullOrEmpty()) {
                //guide 不为空 加入文案区
                val layoutView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_quick_entrance_guide_txt, null) as TextView
                layoutView.text = item.guide
                guideTextLayout.addView(layoutView)
            }
        }
        val viewData = ArrayList<QuickEntranceRenderer.QuickEntranceRenderItem>()
        for (item in list) {
            // Every item is passed on, flagged true only when it has guide text; the text block
            // above holds those same items.
            viewData.add(QuickEntranceRenderer.QuickEntranceRenderItem(item, !item.guide.isNullOrEmpty()))
        }

        //加入剪题快速入口区
        entranceLayout.removeAllViews()
        QuickEntranceRenderer().render(viewData, entranceLayout)
        // Needed because anchorRect changed without any change in size; this triggers onLayout
        // with the new position.
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        //说明文案水平居中, 垂直在锚点身上
        guideTextLayout.width.let {
            // Example: with a width of 1080 and a text block width of 600, delta is 240, so the
            // block spans 240 to 840.
            val delta = (right - left - it) / 2
            val height = guideTextLayout.height
            // The text block's bottom edge sits 20dp above the anchor top, so it ends just above
            // the entrance block.
            val currentTop = anchorRect.top - height - dpToPx(20)
            guideTextLayout.layout(left + delta, currentTop, right - delta, currentTop + height)
        }

        //快速入口区水平居中, 放在指定的 y
        entranceLayout.width.let {
            val delta = (right - left - it) / 2
            val height = entranceLayout.height
            // The entrance block's top edge lines up with anchorRect.top, directly below the text.
            entranceLayout.layout(left + delta, anchorRect.top, right - delta, anchorRect.top + height)
        }

    }
}
