/*
 * Supplies one page of emoji strings to a GridView. Each cell's layout is inflated once and its
 * TextView cached in a Holder kept as the view's tag, so recycled cells skip the lookup. The
 * delete marker shows the emotion_del drawable with no text; any other string is shown as text
 * with the background cleared.
 */
package m.a.z.emotion.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import tv.athena.widget.R

/**
 * emoji adapter
 *
 */

class EmojiEmotionAdapter(context: Context, emojiArray: Array<String>) : BaseAdapter() {
    private var emojis: Array<String> = emojiArray
    private var context: Context = context
    private var inflater: LayoutInflater = LayoutInflater.from(this.context)
    class Holder {
        var textView: TextView? = null
    }

    override fun getCount(): Int {
        return emojis.size
    }

    override fun getItem(position: Int): Any {
        return emojis[position]
    }

    /**
     * The position doubles as the item id, since the array holds no other key.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var holder: Holder
        var convertView = convertView
        if (convertView == null) {
            holder = Holder()
            // Inflating with a null parent means the root's layout_ attributes from XML are not
            // applied.
            convertView = inflater.inflate(R.layout.emotion_emoji_item, null)!!
            holder.textView = convertView.findViewById(R.id.emoji_txt)
            convertView.tag = holder
        } else {
            // A recycled view is assumed to carry a Holder, which holds because every view this
            // adapter creates gets one in the branch above.
            holder = convertView.tag as Holder
        }

        val emojiStr = emojis[position]

        if (EmojiData.isEmotionDel(emojiStr)) {
            // Both branches set text and background, because a recycled cell may still show the
            // previous emoji or the delete drawable.
            holder.textView!!.text = ""
            holder.textView!!.setBackgroundResource(R.drawable.emotion_del)
        } else {
            holder.textView!!.text = emojiStr
            holder.textView!!.setBackgroundResource(0)
        }


        return convertView
    }

}
