/*
 * Shows circular avatar images in rows that fill from the right edge leftward, with each avatar
 * overlapping the previous one by spWidth pixels and wrapping to a new row when space runs out.
 * loadAvatars stores the URLs in avatarUrls, and rebuildViews replaces all children with one
 * CircleImageView per URL, loaded through Glide. Adding views requests a new pass: onMeasure
 * measures each child and sums row widths minus the overlaps to size the view. onLayout then
 * places the children using those measured sizes, so it relies on onMeasure having run first.
 */
package com.yy.evnelor.community.doubt.invite.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.util2.view.dpToPx
import com.bumptech.glide.Glide
import com.yy.evnelor.R
import kotlin.math.max
import tv.athena.widget.image.CircleImageView

/**
 * 从右向左排列头像的流式布局，相邻头像重叠 spWidth
 */
class AvatarFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    //数据源
    val avatarUrls = mutableListOf<String>()

    //间距
    var spWidth = 20

    /**
     * Both layout passes cast every child's layoutParams to MarginLayoutParams, so children
     * inflated from XML get that type here, and rebuildViews sets it by hand.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    //摆放孩子
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Log.e("l","onLayout: ${spWidth}")
        var top = paddingTop//上
        // Children are placed right to left, and right always holds the right edge for the next
        // child.
        var right = width - paddingRight//右边
        var maxHeightInLine = 0  //行中最大的高度
        val childCount = childCount

        var lineChildCount = 0  //一行中的孩子数
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if (childView.visibility == View.GONE) {
                continue
            }
            val margins = childView.layoutParams as MarginLayoutParams
            val childViewWidth = margins.leftMargin + margins.rightMargin + childView.measuredWidth
            val childViewHeight = margins.topMargin + margins.bottomMargin + childView.measuredHeight
            // When a child would cross the left padding, a new row starts again at the right
            // padding edge, below the tallest child of the row before.
            if (right - childViewWidth < paddingLeft) {
                right = width - paddingRight
                top += maxHeightInLine
                maxHeightInLine = 0
                lineChildCount = 0
            }
            // Example: width 300, no padding, 96px children, spWidth 20. The first child spans
            // 204..300 and right becomes 204 + 20 = 224, so the second spans 128..224 and covers
            // 20px of the first.
            childView.layout(
                right - childViewWidth,
                top + margins.topMargin,
                right,
                top + margins.topMargin + childView.measuredHeight)
            //使用 margins.leftMargin + margins.rightMargin作为右边的边距，一次赋值  ==》以便参数lp的赋值方式一致
            right -= childViewWidth
            // 下一个孩子与当前孩子重叠 spWidth
            if (lineChildCount != childCount - 1) {
                // Stepping back by spWidth makes the next child overlap this one; skipped only
                // when lineChildCount equals childCount - 1.
                right += spWidth
            }
            // The row height includes vertical margins and is what top advances by on the next
            // wrap.
            maxHeightInLine = max(maxHeightInLine, childViewHeight)
            lineChildCount++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 先丈量孩子获取到孩子的长度和高度，在丈量自己
        val childCount = childCount  //孩子的数量
        var lineWidthSum = 0  //当前行的宽度
        var lineHeight = 0  //总高度
        var lineChildCount = 0  //当前行中的孩子数
        var maxWidthInLine = 0  //行中的最大宽度
        var maxHeightInLine = 0  //记录单行中的最大高度
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == View.GONE) {
                // 追加最后党的宽高
                if (lineChildCount < childCount - 1) {
                    maxWidthInLine = max(maxWidthInLine, lineWidthSum)
                    lineHeight += maxHeightInLine
                }
                continue
            }
            // 测量孩子
            measureChildWithMargins(child,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                0)
            val margins = child.layoutParams as MarginLayoutParams
            val childWidth = margins.leftMargin + margins.rightMargin + child.measuredWidth
            val childHeight = margins.topMargin + margins.bottomMargin + child.measuredHeight
            // Example with 96px children, spWidth 20 and 300px available: the sums go 96, then 192
            // - 20 = 172, then 268 - 20 = 248, and no row breaks.
            var newLineWidthSum = lineWidthSum + childWidth
            // 如果当前行的行宽 > 父视图的宽度，需要换行，width在 两端是 记得加上你的 左右 padding
            // 插值的宽度
            val spacing = if (lineChildCount > 0) spWidth else 0
            // The wrap test subtracts the overlap this child would get, so a child that fits only
            // once overlapped stays on the current row.
            if (newLineWidthSum - spacing > widthSize - paddingLeft - paddingRight) {
                maxWidthInLine = max(maxWidthInLine, lineWidthSum)
                lineHeight += maxHeightInLine
                lineChildCount = 0
                // 新的一行从当前孩子开始
                newLineWidthSum = childWidth
                // The child that caused the wrap becomes the first entry of the new row, with its
                // own width and height.
                maxHeightInLine = childHeight
            } else {
                maxHeightInLine = max(childHeight, maxHeightInLine)

                // 仍在此行时，与前一个孩子重叠 spWidth
                if (lineChildCount > 0) {
                    newLineWidthSum -= spWidth
                }
                //重新赋值
                lineWidthSum = newLineWidthSum
            }
            // The last child's row is never closed by a later wrap, so its width and height are
            // added here.
            if (index == childCount - 1) {
                maxWidthInLine = max(newLineWidthSum, maxWidthInLine)
                lineHeight += maxHeightInLine
            }

            lineChildCount++
            // 最后一个维护宽高
            lineWidthSum = newLineWidthSum
        }
        // Unless the spec is EXACTLY, the width is the widest row plus horizontal padding, and the
        // height is the sum of the row heights plus vertical padding.
        val newWidth = if (widthMode != MeasureSpec.EXACTLY) maxWidthInLine + paddingLeft + paddingRight else widthSize
        val newHeight = if (heightMode != MeasureSpec.EXACTLY) lineHeight + paddingTop + paddingBottom else heightSize
        setMeasuredDimension(newWidth, newHeight)
    }


    /**
     * 加载头像
     */
    fun loadAvatars(
        urls: List<String>,
        borderWidth: Int = 2.dpToPx(),
        borderColor: Int = Color.WHITE,
        avatarSize: Int = 32.dpToPx(),
    ) {
        // The URLs are copied into avatarUrls, so rebuildViews can later rebuild from the stored
        // list.
        avatarUrls.clear()
        avatarUrls.addAll(urls.toList())
        rebuildViews(borderWidth, borderColor, avatarSize)
    }

    fun rebuildViews(
        borderWidth: Int,
        borderColor: Int,
        avatarSize: Int,
    ) {
        // Old avatars are removed first so repeated loads don't pile up. One square view is added
        // per URL in list order, so the first URL ends up rightmost.
        removeAllViews()
        (0 until avatarUrls.size).forEach { index ->
            val imageView = CircleImageView(context).apply {
                setBorderColor(borderColor)
                setBorderWidth(borderWidth)
                this.layoutParams = MarginLayoutParams(avatarSize, avatarSize)
            }
            // The launcher icon shows as a placeholder until Glide finishes loading the URL.
            Glide.with(context).load(avatarUrls[index]).placeholder(R.mipmap.ic_launcher).into(imageView)
            addView(imageView)
        }
    }

}
