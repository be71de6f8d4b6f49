/*
 * Fills a LinearLayout with quick entrance elements from a list. A list of exactly one item gets
 * its own full-width layout, and any other size is laid out as rows of columnCount equal-width
 * elements. Each element gets an icon, title, description, a rounded background in the item's
 * color and an optional click callback. Grid elements also show a hot flag and honor the item's
 * visibility. Views are only added to the container, so a caller re-rendering must clear it first.
 */
package app.home.render

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.model.HomeQuickEntranceItem
import com.yy.evnelor.manager.ImageManager
import kotlin.math.ceil

class QuickEntranceRenderer {

    /**
     * Pairs an entrance's data with whether its element is shown. A hidden element still takes its
     * slot in the grid.
     */
    data class QuickEntranceRenderItem(val data: HomeQuickEntranceItem, val isVisible: Boolean) {

    }

    /**
     * The choice depends only on the list size. An empty list goes to renderGrid, where zero rows
     * are added and the container is left unchanged.
     */
    fun render(itemList: List<QuickEntranceRenderItem>, container: LinearLayout, columnCount: Int = 4, itemClickListener: ((HomeQuickEntranceItem)->Unit)? = null) {
        val context = container.context
        if (itemList.size == 1) {
            renderSingle(container, itemList, context, itemClickListener)
        } else {
            renderGrid(container, columnCount, context, itemList, itemClickListener)
        }

    }

    private fun renderGrid(container: LinearLayout, columnCount: Int, context: Context, itemList: List<QuickEntranceRenderItem>, itemClickListener: ((HomeQuickEntranceItem)->Unit)?) {
        val size = itemList.size
        container.orientation = LinearLayout.VERTICAL
        // the last row may hold fewer than columnCount items
        val lastRow = size % columnCount
        // For 6 items and 4 columns: lastRow is 2, renderColumn is 2 and rowCount is 2, so the
        // rows hold 4 and 2 items. For 8 items, lastRow is 0, so the last row is full with 4.
        // columnCount must be above zero.
        val renderColumn = if (lastRow == 0) columnCount else lastRow
        val rowCount = ceil(size.toFloat() / columnCount).toInt()
        for (i in 0 until rowCount) {
            val rowLayout = LinearLayout(context)
            rowLayout.orientation = LinearLayout.HORIZONTAL
            val count = if (i == rowCount - 1) renderColumn else columnCount
            for (j in 0 until count) {
                // Items are taken row by row. With 4 columns, row 1 column 1 reads index 5.
                val renderItem = itemList[i * columnCount + j]
                // The view is inflated with no parent, so its size comes from the LayoutParams
                // given to addView below.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.item_quick_entrance_element,
                    null
                )
                // Width 0 with weight 1 splits the row's free width evenly. In a short last row,
                // the fewer elements each come out wider than those in full rows.
                rowLayout.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                val hotFlag = view.findViewById<ImageView>(R.id.mQuickEntranceElementHot)
                // Any isHot value above zero shows the flag. INVISIBLE keeps the flag's space, so
                // hot and plain elements stay the same size.
                if(renderItem.data.isHot > 0) {
                    if(hotFlag.visibility != View.VISIBLE) hotFlag.visibility = View.VISIBLE
                } else {
                    hotFlag.visibility = View.INVISIBLE
                }
                // A spacer follows every element but the last, so a row of n elements gets n-1
                // spacers.
                if (j != count - 1) addDivider(rowLayout, context)
                val icon = view.findViewById<ImageView>(R.id.mQuickEntranceElementIcon)
                ImageManager.loadCenterCrop(
                    context,
                    icon,
                    renderItem.data.image,
                    0
                )
                val title = view.findViewById<TextView>(R.id.mQuickEntranceElementTitle)
                title?.text = renderItem.data.title
                val desc = view.findViewById<TextView>(R.id.mQuickEntranceElementDesc)
                desc?.text = renderItem.data.content
                // The color string must be one Color.parseColor accepts, such as "#RRGGBB".
                // Otherwise that call throws IllegalArgumentException and rendering stops partway.
                view.background = createRoundBackground(Color.parseColor(renderItem.data.color))
                // A hidden element uses INVISIBLE rather than GONE, so its weighted slot stays and
                // the other columns keep their places.
                if(renderItem.isVisible) {
                    if(view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                // A click listener is attached only when a callback was given, and it passes that
                // element's own data.
                itemClickListener?.let {
                    view.setOnClickListener {
                        itemClickListener.invoke(renderItem.data)
                    }
                }
            }
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every row after the first gets a 10 dp gap above it.
            if (i != 0) lp.topMargin = dpToPx(
                10
            )
            container.addView(rowLayout, lp)
        }
    }

    /**
     * Builds the single-entrance layout at full width. Unlike the grid, it shows no hot flag and
     * ignores the item's isVisible value.
     */
    private fun renderSingle(container: LinearLayout, itemList: List<QuickEntranceRenderItem>, context: Context, itemClickListener: ((HomeQuickEntranceItem)->Unit)?) {
        container.orientation = LinearLayout.HORIZONTAL
        val renderItem = itemList[0]
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_quick_entrance_only_one_element,
            null
        )
        container.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        val icon = view.findViewById<ImageView>(R.id.mSingleQuickEntranceIcon)
        ImageManager.loadCenterCrop(
            context,
            icon,
            renderItem.data.image,
            0
        )
        val title = view.findViewById<TextView>(R.id.mSingleQuickEntranceTitle)
        title?.text = renderItem.data.title

        val desc = view.findViewById<TextView>(R.id.mSingleQuickEntranceDesc)
        desc?.text = renderItem.data.content

        view.background = createRoundBackground(Color.parseColor(renderItem.data.color))

        itemClickListener?.let {
            view.setOnClickListener {
                itemClickListener.invoke(renderItem.data)
            }
        }
    }

    /**
     * Gives a fill of the given color with 13 dp corners. PaintDrawable is a ShapeDrawable, which
     * matches the return type.
     */
    private fun createRoundBackground(color: Int) : ShapeDrawable {
        val drawable = PaintDrawable(color)
        drawable.setCornerRadius(dpToPx(13).toFloat())
        return drawable
    }


    // spacer between two elements of a row
    private fun addDivider(parent: LinearLayout, context: Context) {
        // An empty 10 dp by 1 dp view that only adds horizontal space between weighted elements.
        val divider = View(context)
        parent.addView(divider, LinearLayout.LayoutParams(dpToPx(10), dpToPx(1)))
    }
}
