/*
 * Binds a NoAnswerTipItem by copying a non-empty tip into mTvNoAnswerOrReply; an empty tip, which
 * is the default, leaves the inflated text untouched.
 */
package app.doubt.list.item

import android.view.View
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class NoAnswerTipViewHolder(itemView: View) : FooterHolder<NoAnswerTipItem>(itemView) {
    override fun bind(item: NoAnswerTipItem) {
        if (item.tip.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.mTvNoAnswerOrReply).text = item.tip
        }
    }
}
