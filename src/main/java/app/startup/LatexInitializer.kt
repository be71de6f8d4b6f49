/*
 * Sets up LaTeX rendering. initLatex configures the JLaTeXMath engine with size limits taken from
 * the screen and starts the parser asynchronously. initLatexImages installs a handler through
 * which the parser logs, loads images, converts dp and scales bitmaps using the app's own
 * utilities. The handler keeps the Application and hands out its application context.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.evnelor.text.util.log.Logger
import app.util2.BitmapUtils
import app.util2.DisplayUtils
import app.util2.ScreenMetrics
import com.yy.evnelor.latex.LaTeXtParserInitializer
import com.yy.evnelor.manager.ImageManager
import org.scilab.forge.jlatexmath.core.AjLatexMath

object LatexInitializer {

    /**
     * 初始化 LaTeX 渲染引擎
     */
    fun initLatex(application: Application) {
        // 初始化 JLaTeXMath
        AjLatexMath.init(application)

        // 设置最大宽度和高度
        AjLatexMath.setMaxWidthAndHeight(
            (DisplayUtils.getScreenWidth(application) - DisplayUtils.dpToPx(60f)).toInt(),
            (DisplayUtils.getScreenHeight(application))
        )

        // 初始化 LaTeX 解析器
        LaTeXtParserInitializer.initAsync()
    }

    /**
     * 设置 LaTeX 图片处理器
     */
    fun initLatexImages(application: Application) {
        // Each call installs a new handler, replacing whatever handler was set before.
        LaTeXtParserInitializer.imageHandler = LatexImageHandler(application)
    }

    /**
     * LaTeX 图片处理器实现
     */
    private class LatexImageHandler(private val app: Application) :
        LaTeXtParserInitializer.ImageHandler {
        override fun KLog(tag: String, lazyMessage: () -> Any?) {
            Logger.log(tag, lazyMessage)
        }

        override fun kLogE(tag: String, t: Throwable, lazyMessage: () -> Any?) {
            Logger.error(tag, t, lazyMessage)
        }

        override fun showImage(
            context: Context,
            imageView: ImageView,
            url: String,
            placeholderId: Int
        ) {
            ImageManager.show(context, imageView, url, placeholderId);
        }

        override fun dp2px(value: Float): Int {
            return DisplayUtils.dpToPx(value)
        }

        /**
         * Returns the short side of the screen from ScreenMetrics, so the result does not depend
         * on orientation.
         */
        override fun getScreenWidth(): Int {
            return ScreenMetrics.getInstance().shortSide
        }

        /**
         * Shrinks both bounds by 30 px before scaling, so for example 600 by 400 becomes 570 by
         * 370.
         */
        override fun compressBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
            return BitmapUtils.scaleToFit(
                bitmap,
                maxWidth - 30,
                maxHeight - 30
            )
        }


        override fun getContext(): Context {
            return app.applicationContext
        }
    }
}
