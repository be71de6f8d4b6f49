/*
 * Computes target view sizes that keep an image's aspect ratio within width and height caps built
 * from the screen's short side and dp values, then sizes a view and loads an image into it. The
 * public creators pass their caps to computeSpec. Non-positive source sizes fall back to a shared
 * default spec or a fixed 130:330 box.
 */
package app.toast

import android.widget.ImageView
import app.util2.ScreenMetrics
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.ui.StrokeImageView
import kotlin.math.roundToInt
import app.util2.view.dpToPx

/**
 * 图片大小设置工具
 * 保持图片原有比例，最大化展示
 */
object ImageSizer {
    private val fullWidth =
        ScreenMetrics.getInstance().shortSide - dpToPx(142f)
    private val smallWidth = dpToPx(220f)
    private val mediumWidth =
        ScreenMetrics.getInstance().shortSide - dpToPx(40f)
    private val largeWidth = dpToPx(320f)
    private val wideWidth =
        ScreenMetrics.getInstance().shortSide - dpToPx(30f)
    private val bigHeight = dpToPx(320f)
    /**
     * The default height keeps a 130:330 ratio to fullWidth, using integer division.
     */
    private val ratioHeight = fullWidth * 130 / 330
    /**
     * computeSpec returns this one instance for every non-positive size, so changes to it are seen
     * by later callers.
     */
    private var defaultSpec = SizeSpec()

    class SizeSpec {
        var scaleType = ImageView.ScaleType.CENTER_CROP
        var targetWidth = fullWidth
        var targetHeight = ratioHeight

        // 以下字段供参考
        var width: Int = 0
        var height: Int = 0
    }

    fun createFullSpec(w: Int, h: Int): SizeSpec {
        return computeSpec(
            w,
            h,
            fullWidth,
            smallWidth
        )
    }

    /**简单居中裁剪*/
    fun createCroppedSpec(w: Int, h: Int): SizeSpec {
        return computeSpec(
            w, h,
            wideWidth, bigHeight,
            scale = ImageView.ScaleType.CENTER_CROP
        )
    }

    fun createSpec(w: Int, h: Int): SizeSpec {
        return when (w > 0 && h > 0) {
            true -> {
                // On small screens the height cap is half the long side minus 65dp.
                val heightCap = when (isSmallScreen()) {
                    true ->
                        ScreenMetrics.getInstance().longSide / 2 - dpToPx(
                            65f
                        )

                    // On other screens the height cap is 320dp, taken from largeWidth.
                    false -> largeWidth
                }
                computeSpec(
                    w,
                    h,
                    mediumWidth,
                    heightCap
                )
            }
            // Missing sizes skip computeSpec and get mediumWidth with a 130:330 height.
            false -> {
                SizeSpec().apply {
                    targetWidth = mediumWidth
                    targetHeight = mediumWidth * 130 / 330
                }
            }
        }
    }

    /**
     * 根据图片宽高设置imageview的布局及缩放方式，并加载图片
     */
    fun loadImage(
        imgView: StrokeImageView,
        w: Int,
        h: Int,
        loadUrl: String
    ) {

        // The cropped spec is always used here: width wideWidth, with portrait heights capped at
        // bigHeight.
        val spec = createCroppedSpec(w, h)
        imgView.apply {
            // 指定并设置缩放扩展方式
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams.apply {
                width = spec.targetWidth
                height = spec.targetHeight
            }
        }
        if (spec.targetWidth >= spec.targetHeight) {
            ImageManager.showRoundedCorners(
                imgView.context,
                imgView,
                loadUrl,
                dpToPx(10f)
            )
        } else {
            ImageManager.showRoundedCorners(
                imgView.context,
                imgView,
                loadUrl,
                dpToPx(10f)
            )
        }

    }

    fun computeSpec(
        w: Int,
        h: Int,
        tW: Int,
        tH: Int,
        scale: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER)
            : SizeSpec {
        return when (w > 0 && h > 0) {
            true -> {
                SizeSpec().apply {
                    scaleType = scale
                    width = w
                    height = h
                    // Example: a landscape or square image takes the full target width and scales
                    // its height, with no check against tH, so w=800, h=400, tW=1000 gives height
                    // 500. A portrait image taller than tH is scaled down to tH, so w=300, h=900,
                    // tH=600 gives width 200. A shorter portrait image keeps its own size.
                    when {
                        w >= h -> {
                            targetWidth = tW
                            targetHeight = (tW * 1f / w * h).roundToInt()
                        }
                        h > tH -> {
                            targetWidth = (tH * 1f / h * w).roundToInt()
                            targetHeight = tH
                        }
                        else -> {
                            targetWidth = w
                            targetHeight = h
                        }
                    }
                }
            }
            false -> defaultSpec
        }
    }

    fun isSmallScreen(): Boolean {
        // Screens whose long side is 1344 or less count as small.
        return ScreenMetrics.getInstance().longSide <= 1344
    }
}
