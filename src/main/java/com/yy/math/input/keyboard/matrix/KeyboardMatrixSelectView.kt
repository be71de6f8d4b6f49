/*
 * Draws a grid for picking matrix dimensions: a touch selects every cell whose top-left corner
 * lies up and to the left of the finger, and the listener receives the size of that block.
 * RectConfig fixes the cell counts, spacing and colours. cellRects holds one Rect per cell; it is
 * rebuilt when the config changes and repositioned on every draw. onTouchEvent reads the same
 * rects, so hit tests use the positions from the latest draw.
 */
package com.yy.math.input.keyboard.matrix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util2.DisplayUtils

/**
 * 矩阵选择器
 */
open class KeyboardMatrixSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {


    // config
    private var rectConfig: RectConfig = RectConfig()

    // region  各种绘制对象

    private val paint: Paint = Paint().apply {
        this.isAntiAlias = true
    }

    private val bounds = Rect()

    /**
     * Starts at (0, 0). With no padding, the top-left cell therefore already draws as selected
     * before any touch.
     */
    private val touchPoint = TouchPoint()

    /**
     * Stored row-major: the cell at row i, column j sits at index i * columnCnt + j.
     */
    private val cellRects = mutableListOf<Rect>()
    // endregion


    init {
        rebuildCellRects()
    }


    /**
     * Only the number of rects is set here. drawGrid fills in their coordinates, so each rect
     * stays all-zero until the first draw.
     */
    fun rebuildCellRects() {
        // 清除
        cellRects.clear()
        val rectCnt = rectConfig.getColumnCnt() * rectConfig.getLineCnt()
        for (i in 0 until rectCnt) {
            cellRects.add(Rect())
        }
    }

    fun drawGrid(width: Int, height: Int, canvas: Canvas?) {
        val columnSpacingPx =
            rectConfig.getColumnSpacingPx() // 列之间的间距
        val lineSpacingPx = rectConfig.getLineSpacingPx() // 行之间的间距
        val borderWidth = rectConfig.getBorderWidth()
        val columnCnt = rectConfig.getColumnCnt()
        // 计算每个格子列的宽度
        val cellWidth =
            (width - (columnCnt - 1) * columnSpacingPx - paddingLeft - paddingRight) / columnCnt


        val lineCnt = rectConfig.getLineCnt()

        // 计算每个格子行的高度
        val cellHeight =
            (height - (lineCnt - 1) * lineSpacingPx - paddingTop - paddingBottom) / lineCnt
        canvas?.save()
        // After this shift, cell coordinates start at zero inside the padded area.
        canvas?.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        paint.strokeWidth = borderWidth.toFloat()
        for (i in 0 until lineCnt) {
            for (j in 0 until columnCnt) {
                val cellRect = cellRects[i * columnCnt + j]
                cellRect.left = j * cellWidth + j * columnSpacingPx
                cellRect.top = i * cellHeight + i * lineSpacingPx
                cellRect.right = cellRect.left + cellWidth
                cellRect.bottom = cellRect.top + cellHeight

                // 触摸点左上方的格子填充为选中颜色
                val isInSelection = cellRect.left <= touchPoint.getX() && cellRect.top <= touchPoint.getY()
                paint.color =
                    if (isInSelection) rectConfig.getSelectedColor() else rectConfig.getBorderColor()
                // Selected cells are filled; all other cells are drawn as outlines of borderWidth.
                paint.style = if (isInSelection) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
                canvas?.drawRect(cellRect, paint)
            }
        }
        canvas?.restore()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth
        val height = measuredHeight
        // 绘制背景
        drawBackground(width, height, canvas)
        // 绘制网格
        drawGrid(width, height, canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.also {
            // Returning true on DOWN is what makes later MOVE events arrive here.
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // 记录新的触摸点 并刷新界面
                touchPoint.setX(event.x.toInt())
                touchPoint.setY(event.y.toInt())
                invalidate()
                // 找到当前点的所在的行列索引
                var line = 0
                var column = 0
                lit@ for (i in rectConfig.getLineCnt() - 1 downTo 0) {
                    for (j in rectConfig.getColumnCnt() - 1 downTo 0) {
                        val cellRectIndex = i * rectConfig.getColumnCnt() + j
                        val cellRect = cellRects[cellRectIndex]
                        val isInSelection = cellRect.left <= touchPoint.getX() && cellRect.top <= touchPoint.getY()
                        if (isInSelection) {
                            line = i + 1
                            column = j + 1
                            break@lit
                        }
                    }
                }
                // Called on every DOWN and MOVE, even when the values have not changed.
                selectedListener?.onSelect(line, column)
                return true
            }
            // These events are consumed without notifying the listener, so lifting the finger
            // keeps the last reported size.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_OUTSIDE) {
                return true
            }

        }

        return super.onTouchEvent(event)
    }

    private var selectedListener: OnMatrixSelectedListener? = null

    interface OnMatrixSelectedListener {
        /**
         * @param line 增加数量 即行 0是取消，
         * @param column 增加数量 即列 0是取消
         */
        fun onSelect(line: Int, column: Int)
    }

    fun setOnMatrixSelectedListener(listener: OnMatrixSelectedListener) {
        this.selectedListener = listener
    }

    fun setRectConfig(rectConfig: RectConfig) {
        applyRectConfig(rectConfig)
    }

    /**
     * Nothing is invalidated here, so the new cell positions are only filled in by the next draw.
     */
    private fun applyRectConfig(config: RectConfig) {
        this.rectConfig = config;
        // 重建网格
        rebuildCellRects()
    }

    /**
     * Fills the whole view, padding included, with normalColor before the grid is drawn on top.
     */
    fun drawBackground(width: Int, height: Int, canvas: Canvas?) {
        bounds.left = 0
        bounds.top = 0
        bounds.right = width
        bounds.bottom = height
        paint.style = Paint.Style.FILL
        paint.color = rectConfig.getNormalColor()
        canvas?.drawRect(this.bounds, paint)
    }


    // region Config
    data class RectConfig(
        private val columnSpacingPx: Int = DisplayUtils.dpToPx(5f), // 列之间的间距
        private val lineSpacingPx: Int = DisplayUtils.dpToPx(5f), // 行之间的间距
        private val borderWidth: Int = DisplayUtils.dpToPx(1f), // 格子的边框宽度
        private val borderColor: Int = 0xff2222FF.toInt(), // 每个格子边框颜色
        private val selectedColor: Int = 0xff2222FF.toInt(), // 选中格子颜色
        private val normalColor: Int = 0xffffffff.toInt(), // 默认背景颜色
        private val lineCnt: Int = 5, // 几行
        private val columnCnt: Int = 5, // 几列
    ) {
        fun getBorderColor() = borderColor // 每个格子边框颜色
        fun getBorderWidth() = borderWidth// 格子的边框宽度
        fun getColumnCnt() = columnCnt // 几列
        fun getColumnSpacingPx() = columnSpacingPx // 列之间的间距
        fun getLineCnt() = lineCnt // 几行
        fun getLineSpacingPx() = lineSpacingPx // 行之间的间距
        fun getNormalColor() = normalColor //默认背景颜色
        fun getSelectedColor() = selectedColor // 选中格子颜色
    }
    // endregion


    data class TouchPoint(private var x: Int = 0, private var y: Int = 0) {
        fun getX() = x

        fun getY() = y

        fun setX(x: Int) {
            this.x = x
        }

        fun setY(y: Int) {
            this.y = y
        }
    }
}
