/*
 * Renders a LaTeX string to a bitmap with JLaTeXMath, then places it in the middle of a white box
 * whose size comes from the screen width. renderLatex builds the formula icon, caps its size,
 * paints it on a white RGB_565 bitmap and hands that bitmap to centerOnCanvas. centerOnCanvas
 * passes the bitmap through the image handler's compressBitmap before centering it, and callers
 * can also use it on its own. Both methods read LaTeXtParserInitializer.imageHandler, so that
 * handler must be set up before either is called.
 */
package com.yy.evnelor.latex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.scilab.forge.jlatexmath.core.AjLatexMath
import org.scilab.forge.jlatexmath.core.Insets
import org.scilab.forge.jlatexmath.core.TeXConstants
import org.scilab.forge.jlatexmath.core.TeXFormula

object LatexToBitmap {
    // 将 LaTeX 字符串转换为 Bitmap 的方法
    fun renderLatex(
        latexText: String,
        size: Int = 20,
        scale: Float = 2.5384614f
    ): Bitmap {
        // 使用 JLaTeXMath 绘制 LaTeX
        val formula = TeXFormula.getPartialTeXFormula(latexText)

        val iconBuilder = formula.TeXIconBuilder()
            .setStyle(TeXConstants.STYLE_DISPLAY)
            .setSize(size.toFloat())
            .setWidth(9, size.toFloat(), 0)
            .setIsMaxWidth(true)

        // 获取 LaTeX 的图标
        val icon = iconBuilder.build()
        // Insets are assigned before iconWidth and iconHeight are read, so the measured size
        // includes the 5-pixel margin on each side.
        icon.insets = Insets(5, 5, 5, 5)
        var height = icon.iconHeight
        var width = icon.iconWidth
        // Each side is capped on its own at three times the library maximum. An oversized formula
        // is then clipped when painted at (0, 0), not shrunk.
        if (width > 3 * AjLatexMath.MAX_WIDTH) {
            width = 3 * AjLatexMath.MAX_WIDTH
        }
        if (height > 3 * AjLatexMath.MAX_HEIGHT) {
            height = 3 * AjLatexMath.MAX_HEIGHT
        }

        val screenWidth =
            LaTeXtParserInitializer.imageHandler.getScreenWidth() - LaTeXtParserInitializer.imageHandler.dp2px(30f)
        LaTeXtParserInitializer.imageHandler.KLog("LaTeX") { "width: $width height: $height" }

        // 创建 Bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // 创建 Canvas 来绘制 LaTeX
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // 设置背景为白色

        // 在 Canvas 上绘制 LaTeX
        icon.paintIcon(canvas, 0, 0)
        // The target box keeps the width to height ratio given by scale. For example, if
        // screenWidth is 990, the box is 990 by 390, since 990 / 2.5384614 ≈ 390.
        return centerOnCanvas(bitmap, screenWidth, (screenWidth / scale).toInt())
    }

    /**
     * 将位图居中放置在指定大小的画布上
     *
     * @param bitmap 要处理的位图
     * @param canvasWidth 画布的宽度
     * @param canvasHeight 画布的高度
     * @return 处理后的位图
     */
    fun centerOnCanvas(bitmap: Bitmap, canvasWidth: Int, canvasHeight: Int): Bitmap {
        // The formula is fitted into a box 30 pixels smaller on each side to leave a margin. For
        // example, a compressed 600 by 200 bitmap in a 990 by 390 canvas is drawn at (195, 95).
        val newBitmap =
            LaTeXtParserInitializer.imageHandler.compressBitmap(bitmap, canvasWidth - 30, canvasHeight - 30)
        val outputBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(outputBitmap)
        canvas.drawColor(Color.WHITE)

        canvas.drawBitmap(
            newBitmap,
            (canvasWidth - newBitmap.width) / 2f,
            (canvasHeight - newBitmap.height) / 2f,
            null
        )

        return outputBitmap
    }
}
