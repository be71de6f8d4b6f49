/*
 * Lays out a list of image URLs as a grid: a vertical LinearLayout holding one horizontal row per
 * line, with spacer views between images and between rows. setImageList rebuilds all children, and
 * each ImageView is filled by the current PhotoLoader. The default loader makes it a columnHeight
 * square, loads it with rounded corners through ImageManager and forwards taps to the
 * PhotoClickListener. The setters only store values, so they must be called before setImageList to
 * affect the grid.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.util2.DisplayUtils
import app.util2.ScreenMetrics
import com.yy.evnelor.manager.ImageManager
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

class MultiPhotoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //Spacing between rows
    private var lineSpacing = 0

    //Number of pictures in each row
    private var columnCnt = 0

    //Spacing between pictures in a row
    private var columnSpacing = 0


    //Picture height
    private var columnHeight = 0

    //Row height
    private var lineHeight = 0

    //Rounded radius
    private  var roundCornerRadius = 0

    private lateinit var scaleType: ImageView.ScaleType

    private lateinit var imageLoader: PhotoLoader

    private var imageClickListener: PhotoClickListener? = null

    init {
        orientation = LinearLayout.VERTICAL
        lineSpacing = DisplayUtils.dpToPx(10f)
        columnCnt = 3
        columnSpacing = DisplayUtils.dpToPx(10f)
        // Screen short side minus six spacings, split across the columns: short side 1080 and
        // spacing 30 give (1080 - 180) / 3 = 300.
        columnHeight = (ScreenMetrics.getInstance().shortSide - columnSpacing * 6) / columnCnt
        lineHeight = columnHeight
        roundCornerRadius = DisplayUtils.dpToPx(10f)
        scaleType = ImageView.ScaleType.CENTER_CROP
        orientation = LinearLayout.VERTICAL

        imageLoader = object : PhotoLoader {
            override fun load(imageView: ImageView, data: String, position: Int) {
                // columnHeight, scaleType and roundCornerRadius are read when each image loads, so
                // setter values apply to the next setImageList; width also uses columnHeight,
                // keeping images square.
                imageView.layoutParams = LayoutParams(columnHeight, columnHeight)
                imageView.scaleType = scaleType
                ImageManager.showRoundedCorners(imageView.context,imageView,data,roundCornerRadius)
                imageView.setOnClickListener {
                    // The listener is read at tap time, so it can be set after the images load;
                    // while it is null taps do nothing.
                    imageClickListener?.onClick(imageView,data,position)
                }
            }

        }


    }

    /**
     * Must be positive: setImageList divides the list size by it.
     */
    fun setColumnCnt(columnCnt: Int) {
        this.columnCnt = columnCnt
    }

    fun setColumnHeight(columnHeight: Int) {
        this.columnHeight = columnHeight
    }

    fun setColumnSpacing(columnSpacing: Int) {
        this.columnSpacing = columnSpacing
    }

    fun setImageClickListener(listener: PhotoClickListener) {
        imageClickListener = listener
    }

    /**
     * Replaces the default loader entirely, including sizing, scale type, rounding and click
     * wiring.
     */
    fun setImageLoader(loader: PhotoLoader) {
        imageLoader = loader
    }

    fun setLineHeight(lineHeight: Int) {
        this.lineHeight = lineHeight
    }

    fun setLineSpacing(lineSpacing: Int) {
        this.lineSpacing = lineSpacing
    }

    fun setRoundCornerRadius(roundCornerRadius: Int) {
        this.roundCornerRadius = roundCornerRadius
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
    }


    //Set image collection
    fun setImageList(imgList: List<String>) {
        this.removeAllViews()
        // With 7 images and 3 columns the last row holds 1 and there are 3 rows; with 6 the last
        // row holds a full 3 and there are 2 rows; an empty list gives 0 rows.
        val lastLineItemCount = if (imgList.size % columnCnt != 0) imgList.size % columnCnt else columnCnt
        val lineCount = ceil(imgList.size / columnCnt.toFloat()).toInt()
        repeat(lineCount) { lineIndex ->
            val lineLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            // Only the final row uses the shortened count; every other row is full.
            val itemCount = if (lineIndex == lineCount - 1) lastLineItemCount else columnCnt
            repeat(itemCount) { columnIndex ->
                val index = lineIndex * columnCnt + columnIndex
                // The flat list index is passed to the loader, so click positions match positions
                // in imgList.
                lineLayout.addView(ImageView(context).apply {
                    imageLoader.load(this, imgList[index], index)
                })
                // Spacers go only between images, none after the last one in a row.
                if (columnIndex < itemCount - 1) {
                    lineLayout.addView(createSpacer(columnSpacing))
                }
            }
            // Each row fills the width and takes lineHeight, which starts equal to columnHeight.
            this.addView(lineLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight))
            if (lineIndex < lineCount - 1) {
                // A vertical spacer goes between rows only, not after the last.
                this.addView(createSpacer(height = lineSpacing))
            }
        }
    }

    //Interval (append space)
    private fun createSpacer(width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
        View(context).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
        }

    interface PhotoLoader {
        fun load(imageView: ImageView, data: String, position: Int)
    }


    //Click on the image and handle the click
    interface PhotoClickListener {
        fun onClick(imageView: ImageView, data: String, position: Int)
    }
}
