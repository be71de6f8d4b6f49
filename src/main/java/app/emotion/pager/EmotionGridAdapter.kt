/*
 * Feeds one page of emotions to a grid as fixed-height icon cells and reuses recycled ImageViews,
 * so binding a position only swaps the picture.
 */
package app.emotion.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import app.util2.view.dpToPx

/**
 * One page of the emotion panel: each cell shows its emotion's icon (a blank cell shows none).
 */
class EmotionGridAdapter(private val context: Context, private val emotions: List<Emotion>) : BaseAdapter() {

    override fun getCount(): Int = emotions.size

    override fun getItem(position: Int): Any = emotions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only a freshly made view gets the 48dp row height, centred scaling and 8dp padding; a
        // recycled view keeps the settings it was made with.
        val view = convertView as ImageView? ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48f))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setPadding(dpToPx(8f), dpToPx(8f), dpToPx(8f), dpToPx(8f))
        }
        val iconRes = emotions[position].iconRes
        // An icon id of 0 is what the paginator gives blank cells, and clearing the image here
        // stops a recycled view from keeping the previous cell's icon.
        if (iconRes == 0) view.setImageDrawable(null) else view.setImageResource(iconRes)
        return view
    }
}
